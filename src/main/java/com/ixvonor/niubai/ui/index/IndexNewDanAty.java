/*
 * Screen showing today's goods as a pull-to-refresh list. Both requestData and onRefreshBegin send
 * the same todayGoods request with code 1. onSuccess therefore treats every response as a full
 * replacement of the list. Every outcome handler (success, error, throwable) ends the refresh
 * animation. Success and error also switch between the list and the empty view.
 */
package com.ixvonor.niubai.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvonor.niubai.application.IndexNewDanAdapter;
import com.ixvonor.niubai.domain.IndexNewDan;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class IndexNewDanAty extends BaseAty implements PtrHandler {

    @Bind(R.id.swipe_target)
    ListView mSwipeTarget;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout mPtrCate;
    private IndexNewDanAdapter mAdapter;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Override
    public int getLayoutId() {
        return R.layout.index_new_dan_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("今日新单");
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(this, mPtrCate);
        mPtrCate.setPtrHandler(this);
        // Pauses image loading while the list is scrolled or flung, which keeps scrolling smooth
        // during long lists.
        mSwipeTarget.setOnScrollListener(new PauseOnScrollListener(ImageLoader
                .getInstance(), true, true));
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each row's item is an IndexNewDan. Its goods id is passed to
                // IndexCouponDetailAty together with a type of "No_business".
                IndexNewDan indexNewDan = (IndexNewDan) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", indexNewDan.getGoods_id());
                bundle.putString("type", "No_business");
                startActivity(IndexCouponDetailAty.class, bundle);
            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Merchant merchant = new Merchant();
        merchant.todayGoods(1, this);
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        // Ends the pull-to-refresh animation so a failed request does not leave the header
        // spinning.
        mPtrCate.refreshComplete();
    }

    @Override
    public void onSuccess(String result, int what) {
        List<IndexNewDan> newDans = AppJsonUtil.getArrayList(result, IndexNewDan.class);
        // The adapter is created on the first response only. Later responses, such as pulls to
        // refresh, clear it and add the new items, so old rows never remain alongside new ones.
        if (mAdapter == null) {
            mAdapter = new IndexNewDanAdapter(this, newDans, R.layout.index_new_dan_lv_item);
            mSwipeTarget.setAdapter(mAdapter);
        } else {
            mAdapter.removeAll();
            mAdapter.addAll(newDans);
        }
        // The empty layout and the list swap visibility based on the adapter's count after the
        // update. For example, a response with zero items shows mLlEmpty and hides the list.
        if (mAdapter.getCount() == 0) {
            mLlEmpty.setVisibility(View.VISIBLE);
            mSwipeTarget.setVisibility(View.GONE);
        } else {
            mLlEmpty.setVisibility(View.GONE);
            mSwipeTarget.setVisibility(View.VISIBLE);
        }
        mPtrCate.refreshComplete();
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {
        mPtrCate.refreshComplete();
        mLlEmpty.setVisibility(View.VISIBLE);
        mSwipeTarget.setVisibility(View.GONE);
        super.onError(error, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only when mSwipeTarget itself is scrolled to its top. The check
        // uses that list rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        Merchant merchant = new Merchant();
        merchant.todayGoods(1, this);
    }
}
