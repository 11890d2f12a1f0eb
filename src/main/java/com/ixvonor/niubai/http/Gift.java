/*
 * Builds and posts requests for the Gift actions, one per method. Each method adds string body
 * fields and sends them through a new HttpUtil with the listener and the what tag, which every
 * method takes as its last two arguments. Member-side calls send m_id together with an in_id,
 * bu_id or c_id. Merchant-side calls send merchant_id, with p added in merchantInlinkInfo and
 * check_sn in getInlinkGoods. Nothing is kept between calls beyond the module name.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

/**
 * 赠送积分接口
 */

public class Gift {
    /**
     * Holds Gift at runtime; every URL below is the Api base, then this name, then the action.
     */
    private String module = this.getClass().getSimpleName();

    /**
     * 充值现金转增牛币
     * @param c_id
     * @param m_id
     * @param listener
     * @param what
     */
    public void getCash(String c_id,String m_id,
                              final ApiListener listener,int what){

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/"+module+"/getCash");
        // c_id and m_id are both Strings, so swapping them at a call site compiles but sends each
        // under the other's key.
        params.addBodyParameter("c_id",c_id);
        params.addBodyParameter("m_id",m_id);
        new HttpUtil().doPost(what,params,listener);
    }

    /**
     * 赠送积分首页
     * @param in_id
     * @param listener
     * @param what
     */
    public void indexInlinkInfo(String in_id,
                        final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/indexInlinkInfo");
        // Sends only in_id; no member id goes with this request.
        params.addBodyParameter("in_id", in_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 领取赠送积分
     * @param in_id
     * @param m_id
     * @param listener
     * @param what
     */
    public void getInlink(String in_id,String m_id,
                          final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/getInlink");
        // Sends the same in_id as indexInlinkInfo plus the m_id of the claiming member.
        params.addBodyParameter("in_id", in_id);
        params.addBodyParameter("m_id",m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 我的赠送积分
     * @param m_id
     * @param listener
     * @param what
     */
    public void myGift(String m_id,
                       final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/myGift");
        params.addBodyParameter("m_id",m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 商家已赠送会员记录
     * @param merchant_id
     * @param p
     * @param listener
     * @param what
     */
    public void merchantInlinkInfo(String merchant_id,String p,
                          final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/merchantInlinkInfo");
        params.addBodyParameter("merchant_id", merchant_id);
        // p is passed on unchanged alongside merchant_id; this class does no page counting.
        params.addBodyParameter("p",p);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 删除赠送记录
     * @param merchant_id
     * @param listener
     * @param what
     */
    public void deleteInlinkLog(String merchant_id,
                                final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/deleteInlinkLog");
        // Sends only merchant_id and no record id, so the request names a merchant rather than a
        // single record.
        params.addBodyParameter("merchant_id", merchant_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 商家扫一扫给会员赠送
     * @param merchant_id
     * @param check_sn
     * @param listener
     * @param what
     */
    public void getInlinkGoods(String merchant_id,String check_sn,
                               final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/getInlinkGoods");
        params.addBodyParameter("merchant_id",merchant_id);
        // check_sn is passed through unchanged and is not parsed or validated here.
        params.addBodyParameter("check_sn",check_sn);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 领取公告赠送积分
     * @param bu_id
     * @param m_id
     * @param listener
     * @param what
     */
    public void getBulletin(String bu_id,String m_id,
                            final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/getBulletin");
        // Mirrors getInlink but is keyed by bu_id instead of in_id.
        params.addBodyParameter("bu_id",bu_id);
        params.addBodyParameter("m_id",m_id);
        new HttpUtil().doPost(what, params, listener);
    }

}
