/*
 * Shows a paged grid of goods loaded through Merchant.preferentialGoods, with pull-to-refresh and
 * automatic loading of the next page at the bottom. A request tagged 1 fetches page "1" and
 * replaces the grid contents, while a request tagged 2 fetches page p and appends to them. p and
 * isLoadMoreFinish together track paging: the first holds the next page number, the second allows
 * one load-more request at a time. onRefreshBegin resets both before reloading. Tapping an item
 * opens its coupon detail screen with the item's goods id.
 */
package com.ixvonor.niubai.ui.business;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.adapter.IndexGoodAdapter;
import com.ixvonor.niubai.domain.GoodInfo;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;

import java.util.ArrayList;
import java.util.List;

public class BusinessFgt extends BaseFgt implements PtrHandler,LoadMoreHandler {
    @Bind(R.id.gv_index)
    GridViewWithHeaderAndFooter mSwipeTarget;
    @Bind(R.id.load_more_grad_view_container)
    LoadMoreGridViewContainer mLoadMoreContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mFrameLayout;
    @Bind(R.id.rl_title)
    RelativeLayout mrl_bg;

    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * The page number the next load-more asks for; once page 1 loads it becomes 2, and each
     * appended page raises it by one.
     */
    int p = 1;
    /**
     * True when no load-more request is pending. onLoadMore clears it, a handled page-2 response
     * sets it again, and a refresh forces it true.
     */
    boolean isLoadMoreFinish = true;
    private IndexGoodAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.business_new_list_layout;
    }

    @Override
    public void initViews() {
        mrl_bg.setBackgroundResource(R.drawable.ic_actonbar_bg);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // The first load uses the same tag and page as a refresh, so onSuccess replaces the grid
        // in both cases.
        showLoadingContent();
        Merchant merchant = new Merchant();
        merchant.preferentialGoods(1,this,"1");
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(mContext,mFrameLayout);
        mFrameLayout.setPtrHandler(this);
        //实现滑动到底部自动加载更多
        mLoadMoreContainer.useDefaultFooter();
        mLoadMoreContainer.setAutoLoadMore(true);
        // Marks the list as not empty with more to load, so that reaching the bottom can trigger
        // onLoadMore.
        mLoadMoreContainer.loadMoreFinish(false,true);
        mLoadMoreContainer.setLoadMoreHandler(this);
        // Image loading pauses while the grid is scrolled or flung, which cuts decoding work
        // during fast scrolling.
        mLoadMoreContainer.setOnScrollListener(new PauseOnScrollListener(ImageLoaderHelper.getImageLoaderHelper().getImageLoader(),true,true));

        mAdapter = new IndexGoodAdapter(mContext,new ArrayList<GoodInfo>(),R.layout.index_gv_item);
        mSwipeTarget.setAdapter(mAdapter);
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position indexes straight into the adapter's list to find the goods
                // id.
                GoodInfo goodInfo = mAdapter.findAll().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("type","No_business");
                bundle.putString("goods_id",goodInfo.getGoods_id());
                startActivity(IndexCouponDetailAty.class,bundle);
            }
        });
    }


    @OnClick({R.id.tv_seach})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_seach:
                startActivity(IndexSearchAllAty.class, null);
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the grid is already scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting these before the request makes a late page-2 response get dropped in
        // onSuccess, and the next load-more starts again at page 2.
        p=1;
        isLoadMoreFinish= true;
        mLoadMoreContainer.loadMoreFinish(false,true);
        Merchant merchant = new Merchant();
        merchant.preferentialGoods(1,this,"1");
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                //刷新数据
                List<GoodInfo> businessInfos = AppJsonUtil.getArrayList(result, GoodInfo.class);
                // An empty or missing first page turns off further auto-loading; otherwise loading
                // stays on.
                if (businessInfos == null || businessInfos.size() == 0){
                    mLoadMoreContainer.loadMoreFinish(false,false);
                }else{
                    mLoadMoreContainer.loadMoreFinish(false,true);
                }
                mAdapter.removeAll();
                mAdapter.addAll(businessInfos);
                mSwipeTarget.setVisibility(View.VISIBLE);
                mLlEmpty.setVisibility(View.GONE);
                // After a refresh p goes from 1 to 2, so the next load-more asks for page 2.
                p++;
                mFrameLayout.refreshComplete();
                break;
            case 2:
                // A reset since this load-more was sent makes its rows belong to the old list.
                if (isLoadMoreFinish) {
                    break;
                }
                List<GoodInfo> list = AppJsonUtil.getArrayList(result, GoodInfo.class);
                // A null parse counts as an empty page, which below turns off further loading.
                if (list == null) list = new ArrayList<GoodInfo>();
                mAdapter.addAll(list);
                isLoadMoreFinish = true;
                if (mLoadMoreContainer != null){
                    if (list.size()>0){
                        mLoadMoreContainer.loadMoreFinish(false,true);
                    }else{
                        mLoadMoreContainer.loadMoreFinish(false,false);
                    }
                }
                // Advances only after a page is appended; having appended page 2, p goes to 3.
                p++;
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {
        // Only a failed first-page load empties the grid and shows the empty view; a failed
        // load-more keeps the rows already shown.
        if (what == 1 && mAdapter != null){
            mAdapter.removeAll();
            mSwipeTarget.setVisibility(View.GONE);
            mLlEmpty.setVisibility(View.VISIBLE);
        }
        if (mFrameLayout != null) {
            mFrameLayout.refreshComplete();
            // Ends the refresh animation and stops auto-loading for either request type.
            mLoadMoreContainer.loadMoreFinish(false, false);
        }
        super.onError(error, what);
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        if (mFrameLayout != null) {
            mFrameLayout.refreshComplete();
            mLoadMoreContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // A pending request keeps this false, so further bottom-reached calls send nothing until
        // its response is handled.
        if (isLoadMoreFinish){
            isLoadMoreFinish = false;
            Merchant merchant = new Merchant();
            merchant.preferentialGoods(2, this,p+"");
        }
    }
}
