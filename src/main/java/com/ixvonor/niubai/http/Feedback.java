/*
 * Posts a content and contact pair to the Feedback addFeedback action. Its arguments end with what
 * then listener, the order Address uses, whereas Circles and Gift end with listener then what.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

/**
 * 反馈接口
 */
public class Feedback {
    String module = this.getClass().getSimpleName();

    /**
     * 添加意见反馈
     * @param content
     * @param contact
     * @param what
     * @param listener
     */
    public void addFeedback(String content,String contact,int what,final ApiListener listener) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addFeedback");
        params.addParameter("content", content);
        params.addParameter("contact", contact);
        new HttpUtil().doPost(what, params, listener);
    }
}
