/*
 * Builds POST requests for the mall API's endpoints under this class's module path and hands each
 * one to HttpUtil.doPost along with the caller's what value and listener. Each method creates its
 * own RequestParams and HttpUtil, so calls share no state apart from the module name. Optional
 * values are left out of the request when they are null.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

public class Index {
    /**
     * Holds the runtime simple class name, which is used as the path segment after /Api/. Renaming
     * or subclassing this class changes every URL it builds.
     */
    String module = getClass().getSimpleName();

    /**
     * keywords is added only when it is non-null, so passing null sends a request with no
     * parameters.
     */
    public void getCityLocation(int what, ApiListener listener,String keywords){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/getCityLocation");
        if(keywords!=null)
            params.addParameter("keywords", keywords);
        new HttpUtil().doPost(what, params, listener);
    }

    public void hotSearch(int what, ApiListener listener){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/hotSearch");
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * Unlike getCityLocation, this method adds all three values without any null check.
     */
    public void find(int what, ApiListener listener,String keywords, String lng, String lat){
        RequestParams params=new RequestParams("http://www.mall.example/index.php/Api/"+module+"/find");
        params.addParameter("keywords", keywords);
        params.addParameter("lng", lng);
        params.addParameter("lat", lat);
        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 首页列表
     *
     * @param type 为1时传 m_id
     * @param m_id
     * @param parent_id
     * @param merchant_type_id
     * @param is_distance
     * @param is_comment
     */
    public void index(int what, ApiListener listener, int type,
                      String m_id, String p, String region_name, String parent_id, String merchant_type_id, String is_distance,
                      String is_comment, String lng, String lat) {
        // This method posts to newIndex, not to index. p and region_name are always added.
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/newIndex");
        params.addParameter("p", p);
        params.addParameter("region_name", region_name);

        // m_id is sent only when type is 1. With type 0, for example, any m_id passed in is
        // dropped.
        switch (type) {
            case 1:
                params.addParameter("m_id", m_id);
                break;
            default:
                break;
        }
        // Each of these four filters is added only when it is non-null. For example, parent_id "3"
        // with the other three null sends only parent_id, while lng and lat below are always sent.
        if (parent_id != null)
            params.addParameter("parent_id", parent_id);
        if (merchant_type_id != null){
            params.addParameter("merchant_type_id", merchant_type_id);
        }
        if (is_distance != null)
            params.addParameter("is_distance", is_distance);
        if (is_comment != null)
            params.addParameter("is_comment", is_comment);
        params.addParameter("lng", lng);
        params.addParameter("lat", lat);

        new HttpUtil().doPost(what, params, listener);
    }
}
