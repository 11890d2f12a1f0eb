/*
 * Lists a merchant's take-out goods with pull-to-refresh and automatic load-more, and lets a row
 * change a good's shelf status. Every request goes through member with a request code: 0 for a
 * page of goods, 1 and 2 for the two shelf-status changes. onSuccess branches on that code.
 * pageNumber and loadingMore are shared by the refresh handler, the load-more handler and
 * onSuccess, and together they decide whether a page replaces the list or is added to it. The
 * adapter is built from list in onActivityCreated, so initData must have created list and member
 * first.
 */
package com.ixvonor.niubai.ui.mystore;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.TakeMangeAdapter;
import com.ixvonor.niubai.domain.TakeGoodInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖模块
 */
public class TakeManageFgt extends BaseFgt implements PtrHandler {
    /**
     * Last page merged into list. It only goes up after a load-more page arrives, so a load-more
     * that fails asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * True while a load-more request is open. onSuccess uses it to append instead of replace, and
     * a refresh sets it back to false.
     */
    private boolean loadingMore;

    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    /**
     * The same object is given to the adapter, so it is only cleared and refilled in place.
     */
    private List<TakeGoodInfo> list;
    private TakeMangeAdapter adapter;
    private Member member;
    private String merchant_id;
    /**
     * Row last acted on. onSuccess changes its shelf flag when the status request answers.
     */
    private TakeGoodInfo info;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new TakeMangeAdapter(getActivity(), list, R.layout.take_manger_listitem, this);
        listView.setAdapter(adapter);
        initResshLitener();
    }

    private void initResshLitener() {
        PtrInitHelper.initPtr(getActivity(), ptrCate);
        ptrCate.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Reports a non-empty result with more to come, so the footer can start the first
        // load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadingMore = true;
                // Asks for the page after pageNumber without raising it: with pageNumber 1 this
                // requests page 2, and pageNumber becomes 2 only when onSuccess gets that page.
                member.takeOutGoodsList(merchant_id, (pageNumber + 1) + "", TakeManageFgt.this, 0);
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.good_manage_fgt;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        member = new Member();
        merchant_id = getActivity().getIntent().getStringExtra("merchant_id");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        super.adapterInfotoActiity(data, what);
        // Kept so the success callback for code 1 or 2 can update this row.
        info = (TakeGoodInfo) data;
        showLoadingDialog();
        // what 0 sends status "1" under request code 1, and what 1 sends status "2" under request
        // code 2.
        switch (what) {
            case 0:
                member.shelvesTakeOutGoods(info.getTake_out_goods_id(), "1", this, 1);
                break;
            case 1:
                member.shelvesTakeOutGoods(info.getTake_out_goods_id(), "2", this, 2);
                break;
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
        member.takeOutGoodsList(merchant_id, pageNumber + "", this, 0);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks listView rather than the content view passed in, so a pull only starts a refresh
        // when the list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resets paging so the reply replaces the whole list with page 1. Clearing loadingMore
        // also makes the next list reply replace the list rather than add to it.
        pageNumber = 1;
        loadingMore = false;
        member.takeOutGoodsList(merchant_id, pageNumber + "", this, 0);
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {//list
            List<TakeGoodInfo> data = AppJsonUtil.getArrayList(result, TakeGoodInfo.class);
            // A refresh or first load replaces the rows. A load-more appends and then records the
            // page: at pageNumber 2, the reply for page 3 is added and pageNumber becomes 3.
            if (!loadingMore) {
                list.clear();
                list.addAll(data);
            } else {
                list.addAll(data);
                pageNumber++;
                loadingMore = false;
            }
            adapter.notifyDataSetChanged();
            // An empty page tells the container there is nothing more, which stops the footer from
            // asking again.
            loadMoreListViewContainer.loadMoreFinish(false, !data.isEmpty());
            ptrCate.refreshComplete();
            //信息类的返回
        } else if (what == 1) {
            // Codes 1 and 2 answer shelvesTakeOutGoods. The saved row's is_shelves becomes "1" for
            // code 1 and "0" for code 2.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            info.setIs_shelves("1");
            adapter.notifyDataSetChanged();
        } else if (what == 2) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            info.setIs_shelves("0");
            adapter.notifyDataSetChanged();
        }
        super.onSuccess(result, what);
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        // Ends both the refresh and the load-more states. hasMore stays true so loading can be
        // tried again.
        ptrCate.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, true);
    }
}
