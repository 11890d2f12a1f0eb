/*
 * Shows a paged list of the member's money library records from one of two endpoints chosen by the
 * intent extra type: 0 calls jackpotsMoney and any other value calls circlesMoney. The page number
 * p drives all three request paths: requestData loads the current page at start, pull-to-refresh
 * resets p to 1, and load-more increments it before asking. Every reply arrives under command id
 * 0, and onSuccess replaces the list on page 1 or appends otherwise, then tells the adapter and
 * both containers that loading is done.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.MoneyLibAdapter;
import com.ixvonor.niubai.domain.MoneyLibInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：我的钱库列表
 */
public class MineMoneyLibListAty extends BaseAty implements PtrHandler {
    @Bind(R.id.swipe_target)
    ListView swipeTarget;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;

    private List<MoneyLibInfo> list;
    private MoneyLibAdapter adapter;
    private Member member;
    /**
     * Read from the intent in initData, defaulting to 0 when the extra is absent.
     */
    private int type;
    /**
     * Next page to request, counted from 1; a reply while p is 1 replaces the list instead of
     * extending it.
     */
    private int p = 1;
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的钱库");
        adapter = new MoneyLibAdapter(this, type, list, R.layout.money_lib_item, this);
        swipeTarget.setAdapter(adapter);
        PtrInitHelper.initPtr(this, ptrCate);
        ptrCate.setPtrHandler(this);

        loadMoreListViewContainer.useDefaultFooter();
        // 设置该值为true意味着自动加载更多,同时设置加载更多handler
        loadMoreListViewContainer.setAutoLoadMore(true);
        // emptyResult false, hasMore true. Every non-empty page reports more data, so auto
        // load-more keeps going until a page comes back empty.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // p is raised before the request, so the first load-more after the initial page
                // asks for page 2.
                p++;
                if (type==0) {
                    member.jackpotsMoney(UserManger.getM_id(MineMoneyLibListAty.this), ""+p, MineMoneyLibListAty.this, 0);
                }else {
                    member.circlesMoney(UserManger.getM_id(MineMoneyLibListAty.this), ""+p, MineMoneyLibListAty.this, 0);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_moneylib_list_aty;
    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        type=getIntent().getIntExtra("type",0);
        member =new Member();
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        if (type==0) {
            member.jackpotsMoney(UserManger.getM_id(this), ""+p, this, 0);
        }else {
            member.circlesMoney(UserManger.getM_id(this), ""+p, this, 0);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the list is scrolled to its top, so a downward pull in
        // mid-list scrolls the list instead.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, swipeTarget,
                header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        p = 1;
        if (type==0) {
            member.jackpotsMoney(UserManger.getM_id(this), ""+p, this, 0);
        }else {
            member.circlesMoney(UserManger.getM_id(this), ""+p, this, 0);
        }
    }

    @Override
    public void onSuccess(String response, int commandId) {
        switch (commandId) {
            case 0:
                List<MoneyLibInfo> page = AppJsonUtil.getArrayList(response, MoneyLibInfo.class);
                // For example a refresh sets p to 1, so a reply of ten rows replaces everything; a
                // later load-more with p at 3 adds its rows after the existing ones.
                if (p == 1) {
                    list.clear();
                    list.addAll(page);
                } else {
                    list.addAll(page);
                }
                adapter.notifyDataSetChanged();
                // hasMore turns false only when this page came back empty, which stops automatic
                // load-more.
                loadMoreListViewContainer.loadMoreFinish(false, !page.isEmpty());
                ptrCate.refreshComplete();
                break;
        }
        super.onSuccess(response, commandId);
    }

    @Override
    public void onError(String error, int commandId) {
        super.onError(error, commandId);
        // On failure both indicators stop and hasMore is false, so automatic load-more halts until
        // a later non-empty page turns it back on.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        ptrCate.refreshComplete();
    }
}
