/*
 * Posts a parameterless request to the getPic action and passes the what code and listener to a
 * new HttpUtil.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class OpenPage {
    /**
     * Class name used as the URL path segment.
     */
    private String module=getClass().getSimpleName();

    /**获取首页所有图片（轮播图和分类图和app启动图）
     * @param apiListener
     * @param what
     */
    public void getPic(ApiListener apiListener, int what){
        RequestParams requestParams=new RequestParams("http://www.shop.example/index.php/Api/"+module+"/getPic");
        new HttpUtil().doPost(what,requestParams,apiListener);
    }

}
