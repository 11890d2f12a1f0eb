package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

/**
 * 收藏夹接口
 */
public class Collection {
    String module = this.getClass().getSimpleName();

    /**
     * 加入商品、商家收藏
     * @param what
     * @param listener
     * @param m_id  （会员Id）
     * @param object_type 收藏类型（1商家  2商品)
     * @param object_id  收藏对象id（如object_type是商家，则为商家id，如果object_type是商品，则为商品id）
     */
    public void addCollection(final int what, final ApiListener listener,
                              String m_id, String object_type, String object_id) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addCollection");
        params.addParameter("m_id", m_id);
        params.addParameter("object_type", object_type);
        params.addParameter("object_id", object_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 取消收藏
     * @param what
     * @param listener
     * @param m_id    （会员Id）
     * @param object_type 收藏类型（1商家  2商品)
     * @param object_id   收藏对象id（如object_type是商家，则为商家id，如果object_type是商品，则为商品id）

     */
    public void deleteCollection(final int what, final ApiListener listener,
                                 String m_id, String object_type, String object_id) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/deleteCollection");
        params.addParameter("m_id", m_id);
        params.addParameter("object_type", object_type);
        params.addParameter("object_id", object_id);
        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 我的商家收藏
     * @param what
     * @param listener
     * @param m_id   （会员id）
     * @param lng   经度
     * @param lat   纬度
     */
    public void myCollectMerchant(final int what, final ApiListener listener,
                                  String m_id,String lng,String lat) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/myCollectMerchant");
        params.addParameter("m_id", m_id);
        params.addParameter("lng", lng);
        params.addParameter("lat", lat);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 我的商品收藏
     * @param what
     * @param listener
     * @param m_id       （会员id）
     * @param lng     经度
     * @param lat      纬度
     */
    public void myCollectGoods(final int what, final ApiListener listener,
                               String m_id,String lng,String lat) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/myCollectGoods");
        params.addParameter("m_id", m_id);
        params.addParameter("lng", lng);
        params.addParameter("lat", lat);
        new HttpUtil().doPost(what, params, listener);
    }

}
