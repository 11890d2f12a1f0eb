/*
 * Shows one detail entry as HTML in a WebView. requestData reads the "id" extra from the starting
 * intent and asks Jackpots.JackDetail for that entry. onSuccess takes the "content" field of the
 * JSON reply and loads it as UTF-8 HTML.
 */
package com.ixvonor.niubai.ui.index;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvonor.niubai.http.Jackpots;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

public class IndexZhaoShangAty extends BaseAty {
    @Bind(R.id.web)
    WebView mWeb;

    @Override
    public int getLayoutId() {
        return R.layout.index_zhaoshang_detail;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;

    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView before super.onDestroy; the null check covers an activity that ends
        // before mWeb was bound.
        if(mWeb!=null){
            mWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        Jackpots jackpots = new Jackpots();
        // getExtras() is null when the intent carries no extras, so callers must supply an "id"
        // string or this line fails.
        jackpots.JackDetail(1, this,getIntent().getExtras().getString("id"));
    }

    @Override
    public void initData() {

    }

    @Override
    public void onSuccess(String result, int what) {
        String data = AppJsonUtil.getString(result, "content");
        // With a null base URL, relative links in content resolve against about:blank, so only
        // absolute resource URLs load.
        mWeb.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
        super.onSuccess(result, what);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, which must already have set the content view for R.id.web to
        // be found.
        ButterKnife.bind(this);

    }
}
