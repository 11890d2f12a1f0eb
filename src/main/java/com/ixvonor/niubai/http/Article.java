/*
 * Posts to the Article actions on the Api base URL, one method per action. Only pushInfo adds a
 * field (push_id); the other methods send none. Argument order varies: the first three methods
 * take what before the listener, while pushInfo and userRegisterAgreement take the listener before
 * what.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

/**
 * 文章模块
 */
public class Article {
    /**
     * Resolves to Article at runtime and forms the middle path segment of every URL here.
     */
    String module = this.getClass().getSimpleName();

    /**
     * 关于我们
     *
     * @param what
     * @param listener
     */
    public void aboutUs(final int what, final ApiListener listener) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/aboutUs");
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 用户协议
     *
     * @param what
     * @param listener
     */
    public void userAgreement(final int what, final ApiListener listener) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/userAgreement");
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 常见问题列表
     *
     * @param what
     * @param listener
     */
    public void commonProblem(final int what, final ApiListener listener) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/commonProblem");
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 推送信息详情
     */
    public void pushInfo(String push_id, final ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/pushInfo");
        // pushInfo uses addBodyParameter, so push_id is sent as a body field. Its signature takes
        // push_id first, then the listener, then what.
        params.addBodyParameter("push_id", push_id);//推送通知id
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 用户注册协议
     */
    public void userRegisterAgreement(final ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/userRegisterAgreement");
        new HttpUtil().doPost(what, params, listener);
    }

}
