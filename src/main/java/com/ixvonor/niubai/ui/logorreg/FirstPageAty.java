/*
 * Splash screen that leaves on whichever of three events comes first. The first is a 10 s fallback
 * timer started in initData. The second is a visible 3 s countdown, which on first launch starts
 * at once; otherwise it starts only after the opening picture (request tag 0) finishes loading.
 * The third is a tap on the image. Each exit path cancels the other timers, opens the guide on
 * first launch or the main pager otherwise, and finishes. isStart is the shared flag that stops a
 * late image load from restarting the countdown.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.chat.EMChat;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ixvonor.niubai.http.OpenPage;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.Iterator;
import java.util.List;

/**
 * Description: 开屏页
 */
public class FirstPageAty extends BaseAty {
    @Bind(R.id.imgv_start)
    ImageView imgvStart;
    /**
     * Set once the user taps the image or the screen is destroyed. It stops a late image load from starting a new countdown
     * after leaving.
     */
    private boolean isStart;
    @Bind(R.id.tv_daojishi)
    TextView tvDaojishi;

    MyCount mMyCount;
    TolCount mTolCount;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.hide();
        EMChat.getInstance().init(getApplication());
        EMChat.getInstance().setDebugMode(false);
    }


    /**
     * Walks the running processes and returns the name of the one whose pid matches, or null if
     * none matches. The label read from PackageManager is discarded. If that lookup throws, the
     * exception is swallowed and the loop moves on, so a matching pid whose package info can't be
     * read still yields null.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        isStart = true;
        // Both timers are cancelled so that neither onFinish starts an activity from a destroyed
        // screen.
        if (mTolCount != null) mTolCount.cancel();
        if (mMyCount != null) mMyCount.cancel();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.first_page_aty;
    }

    @Override
    public void initData() {
        // The fallback runs 10 000 ms with no work per tick, so the screen leaves even if the
        // picture request or the image load never completes.
        mTolCount = new TolCount(10 * 1000, 1000);
        mTolCount.start();
    }

    @Override
    public void requestData() {
        // On first launch no picture is fetched. The 3 s countdown starts right away, so the guide
        // opens after about 3 s.
        if (UserManger.isFirstOpen(this)) {
            mMyCount = new MyCount(3 * 1000, 1000);
            mMyCount.start();
        } else {
            // Tag 0 sends the response to the image branch of onSuccess.
            new OpenPage().getPic(this, 0);
        }
    }

    @OnClick(R.id.imgv_start)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        isStart = true;
        // Cancelling both timers before leaving keeps either onFinish from opening a second
        // activity.
        if (mTolCount != null) mTolCount.cancel();
        if (mMyCount != null) mMyCount.cancel();
        if (UserManger.isFirstOpen(this)) {
            startActivity(GuideAty.class, null);
        } else {
            startActivity(MainViewPageAty.class, null);
        }
        finish();
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 0:
                String picture = AppJsonUtil.getString(result, "picture");
                // imgvStart may be null if the views were cleared before the response arrived; in
                // that case nothing is loaded.
                if (imgvStart == null) return;
                ImageLoader.getInstance().displayImage(picture, imgvStart, getImgeOpitons(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (imgvStart == null) return;
                        imgvStart.setImageBitmap(loadedImage);
                        // The 3 s countdown starts only after the image is shown. A slow or failed
                        // load starts nothing, so the 10 s fallback covers it.
                        if (!isStart) {
                            mMyCount = new MyCount(3 * 1000, 1000);
                            mMyCount.start();
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
                break;
        }
        super.onSuccess(result, what);
    }

    /**
     * Decodes with integer subsampling in ARGB_8888 and caches both in memory and on disk, so a
     * repeated picture URL can be shown without downloading it again.
     */
    private DisplayImageOptions getImgeOpitons() {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true);

        DisplayImageOptions options = builder.build();
        return options;
    }

    /**
     * Silent fallback timer with no tick output. On finish it cancels the visible countdown and
     * leaves by the same first-launch rule as btnClick.
     */
    class TolCount extends CountDownTimer {
        public TolCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (mMyCount != null) mMyCount.cancel();
            if (UserManger.isFirstOpen(getContext())) {
                startActivity(GuideAty.class, null);
            } else {
                startActivity(MainViewPageAty.class, null);
            }
            finish();
        }
    }

    /**
     * Visible countdown that shows whole seconds left; for example, 2 600 ms remaining shows 2. On
     * finish it hides the text, cancels the fallback and leaves.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvDaojishi != null) {
                tvDaojishi.setText("" + millisUntilFinished / 1000);
            }
        }

        @Override
        public void onFinish() {
            if (tvDaojishi != null) tvDaojishi.setVisibility(View.GONE);
            if (mTolCount != null) mTolCount.cancel();
            if (UserManger.isFirstOpen(getContext())) {
                startActivity(GuideAty.class, null);
            } else {
                startActivity(MainViewPageAty.class, null);
            }
            finish();
        }
    }

}
