/*
 * Starts a Baidu location client as soon as it is constructed and reports one result to the
 * listener. Each location result increments a counter. The first result that carries a city, or
 * the one that reaches maxTimes, stops the client and drops the reference. That result is then
 * passed to the listener even if its city is still empty.
 */
package com.ixvonor.niubai.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：定位到城市后回调一次并停止定位
 */
public class MyLocationUtil {

    public interface MyLocationListener {
        /**
         * 在主线程回调；bdLocation.getCity() 可能为空
         */
        void sussessLocation(double lat, double lon, BDLocation bdLocation);
    }

    private LocationClient mLocationClient;
    private MyLocationListener mListener;
    /**
     * 最多定位几次：得到城市或次数用完时回调
     */
    private int mMaxTimes;
    private int mTimes;

    public MyLocationUtil(Context context, MyLocationListener listener, int maxTimes) {
        this.mListener = listener;
        this.mMaxTimes = maxTimes;
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        // 需要地址，才能得到城市
        option.setIsNeedAddress(true);
        // A 1000 ms scan span keeps results arriving repeatedly, which the retry count depends on.
        option.setScanSpan(1000);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                if (mLocationClient == null) {
                    // already reported and stopped
                    return;
                }
                mTimes++;
                boolean hasCity = bdLocation.getCity() != null && !bdLocation.getCity().equals("");
                // With maxTimes 3 and no city, results 1 and 2 are skipped and result 3 is
                // reported; a maxTimes of 0 or less reports the first result.
                if (hasCity || mTimes >= mMaxTimes) {
                    mLocationClient.stop();
                    mLocationClient = null;
                    mListener.sussessLocation(bdLocation.getLatitude(), bdLocation.getLongitude(), bdLocation);
                }
            }
        });
        mLocationClient.start();
    }
}
