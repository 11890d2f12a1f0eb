/*
 * Builds POST requests for three endpoints under this class's module path and passes the caller's
 * what value and listener straight to HttpUtil.doPost. No state is kept between calls.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class Jackpots {
    /**
     * Runtime simple class name used as the path segment, so renaming the class changes all three
     * URLs.
     */
    String module = getClass().getSimpleName();

    public void JackCarousel(int what, ApiListener listener){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/JackCarousel");
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * m_id is added without a null check, as is merchant_info_id in JackDetail.
     */
    public void JackPickUp(int what,ApiListener listener,String m_id){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/JackPickUp");
        params.addParameter("m_id",m_id);
        new HttpUtil().doPost(what,params,listener);
    }

    public void JackDetail(int what,ApiListener listener,String merchant_info_id){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/JackDetail");
        params.addParameter("merchant_info_id",merchant_info_id);
        new HttpUtil().doPost(what,params,listener);
    }
}
