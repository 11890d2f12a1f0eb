/*
 * Shows one take-out item's HTML description in a web view. requestData calls
 * Merchant.takeOutGoodsInfo with the intent's id extra, and onSuccess with what 1 renders the
 * goods_content string. The action bar title comes from the name extra. Both extras are read
 * through getExtras without a null check, so the intent must carry extras.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

public class IndexTakeOutDetailWebAty extends BaseAty {
    @Bind(R.id.web)
    WebView mWeb;


    @Override
    public int getLayoutId() {
        return R.layout.take_out_good_detail_web_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Merchant merchant = new Merchant();
        merchant.takeOutGoodsInfo(1, IndexTakeOutDetailWebAty.this, getIntent().getExtras().getString("id"));
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                String content = AppJsonUtil.getString(result, "goods_content");
                // With a null base URL the page's base is about:blank, so relative paths inside
                // content do not resolve against any server.
                mWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public void initData() {
        mWeb.getSettings().setJavaScriptEnabled(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActionBar.setTitle(getIntent().getExtras().getString("name"));

    }
}
