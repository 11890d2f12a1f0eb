/*
 * Shows one HTML text page chosen by the "type" extra: "userAgreement", "userRegisterAgreement",
 * or any other value, which falls back to the common-problems page. onCreate picks the action bar
 * title from that extra. requestData (setIsInitRequestData returns true here) asks Article for the
 * matching content with request code 1. onSuccess takes the "content" field out of the reply and
 * renders it in the WebView.
 */
package com.ixvonor.niubai.ui.setting;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixvonor.niubai.http.Article;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

public class UserAgreementAty extends BaseAty {
    @Bind(R.id.web)
    WebView mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String type = getIntent().getExtras().getString("type");
        if (type.equals("userAgreement")) {
            mActionBar.setTitle("用户协议");
        } else if (type.equals("userRegisterAgreement")) {
            mActionBar.setTitle("用户注册协议");
        } else {
            mActionBar.setTitle("常见问题");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_agreement_aty;
    }

    @Override
    public void initData() {
        // JavaScript is enabled before any content is loaded, so scripts inside the returned HTML
        // can run once onSuccess renders it.
        mWeb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // The extra is read again here instead of being stored, so the title and the request
        // always follow the same "type" value.
        String type = getIntent().getExtras().getString("type");
        showLoadingContent();
        Article article = new Article();
        if (type.equals("userAgreement")) {
            //用户协议
            article.userAgreement(1, this);
        } else if (type.equals("userRegisterAgreement")) {
            //注册协议
            article.userRegisterAgreement(this, 1);
        } else {
            //常见问题
            article.commonProblem(1, this);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // Only the "content" field of the JSON reply is rendered, as UTF-8 HTML with a null base
        // URL.
        mWeb.loadDataWithBaseURL(null, AppJsonUtil.getString(result, "content"), "text/html", "UTF-8", null);
        super.onSuccess(result, what);
    }
}
