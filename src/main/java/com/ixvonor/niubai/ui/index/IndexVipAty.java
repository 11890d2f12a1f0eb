/*
 * Lists VIP goods with pull-to-refresh and an empty-state view. The first load in requestData and
 * each pull in onRefreshBegin both call Merchant.vipGoods with this activity as the callback.
 * onSuccess parses the JSON into IndexVip items, fills or refills a single IndexVipAdapter, and
 * switches between the list and the empty layout. Success, error and thrown exception all call
 * refreshComplete so the pull header closes, and tapping a row opens IndexCouponDetailAty for that
 * goods_id.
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
import com.ixvonor.niubai.adapter.IndexVipAdapter;
import com.ixvonor.niubai.domain.IndexVip;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class IndexVipAty extends BaseAty implements PtrHandler{
    @Bind(R.id.swipe_target)
    ListView mSwipeTarget;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout mPtrCate;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private IndexVipAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.index_vip_layout;
    }
 @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActionBar is not assigned in this class, so it has to be ready once super.onCreate
        // returns.
        mActionBar.setTitle("VIP专享");
    }
    @Override
    public void initData() {
        PtrInitHelper.initPtr(this, mPtrCate);
        mPtrCate.setPtrHandler(this);
        // Pauses ImageLoader while the list is scrolled or flung (the two true flags) and resumes
        // it when scrolling stops.
        mSwipeTarget.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds IndexVip rows, so the tapped row's goods_id is sent along with
                // type "No_business" to the detail screen.
                IndexVip index=(IndexVip)parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("goods_id",index.getGoods_id());
                bundle.putString("type","No_business");
                startActivity(IndexCouponDetailAty.class,bundle);
            }
        });
    }
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        // Ends the pull animation on a thrown failure as well; without it the header would stay
        // open.
        mPtrCate.refreshComplete();
    }

    @Override
    public void requestData() {
        // Only the first load shows the loading content; onRefreshBegin makes the same vipGoods
        // call without it.
        showLoadingContent();
        Merchant merchant=new Merchant();
        merchant.vipGoods(1,this);
    }

    @Override
    public void onSuccess(String result, int what) {
        List<IndexVip> vip= AppJsonUtil.getArrayList(result,IndexVip.class);
        // The first response creates the adapter; later ones clear and refill it in place, so the
        // ListView keeps one adapter and a refresh replaces rows rather than appending them. An
        // empty response leaves a count of 0, and mLlEmpty is shown instead of the list.
        if (mAdapter==null){
            mAdapter=new IndexVipAdapter(this,vip,R.layout.index_vip_lv_item);
            mSwipeTarget.setAdapter(mAdapter);
        }else {
            mAdapter.removeAll();
            mAdapter.addAll(vip);
        }
        if (mAdapter.getCount()==0){
            mLlEmpty.setVisibility(View.VISIBLE);
            mSwipeTarget.setVisibility(View.GONE);
        }else {
            mLlEmpty.setVisibility(View.GONE);
            mSwipeTarget.setVisibility(View.VISIBLE);
        }
         mPtrCate.refreshComplete();
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {
        // An error is handled like an empty result: the header closes and the empty layout
        // replaces the list, even if earlier data was showing.
        mPtrCate.refreshComplete();
        mLlEmpty.setVisibility(View.VISIBLE);
        mSwipeTarget.setVisibility(View.GONE);
        super.onError(error, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests mSwipeTarget rather than the passed content view, so a pull starts only when the
        // list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        Merchant merchant=new Merchant();
        merchant.vipGoods(1,this);
    }
}
