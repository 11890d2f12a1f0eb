/*
 * Shows the about-us text. requestData shows the loading state and asks the Article endpoint for
 * the text, and onSuccess loads the reply's "content" string into the web view as HTML.
 */
package com.ixvonor.niubai.ui.setting;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixvonor.niubai.http.Article;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

/**
 * 关于我们：显示 aboutUs 文章（HTML）
 */
public class AboutMeAty extends BaseAty {
    @Bind(R.id.web)
    WebView mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("关于我们");
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_agreement_aty;
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Article().aboutUs(1, this);
    }

    @Override
    public void onSuccess(String result, int what) {
        // With a null base URL, WebView uses about:blank as the page address, so links inside the
        // HTML only work if they are absolute.
        mWeb.loadDataWithBaseURL(null, AppJsonUtil.getString(result, "content"), "text/html", "UTF-8", null);
        super.onSuccess(result, what);
    }
}
