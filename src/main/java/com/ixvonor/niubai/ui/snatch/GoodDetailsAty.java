/*
 * Shows a product's details by rendering the HTML string passed in the "goods_detail" intent extra
 * into a WebView; the title is set in onCreate and the content is loaded in initData.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;

import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

public class GoodDetailsAty extends BaseAty{

    @Bind(R.id.webview)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("商品详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_aty;
    }

    @Override
    public void initData() {
        String goods_detail = getIntent().getStringExtra("goods_detail");
        webView.loadDataWithBaseURL("", goods_detail, "text/html", "utf-8", "");
    }
}
