/*
 * Shows a paged list of funds-detail records with pull-to-refresh and automatic load-more. Every
 * load goes through member.fundsDetails with request code 0 and the current pageIndex, and replies
 * come back to onSuccess or onError here. pageIndex is the shared state: the first request and
 * each refresh use page 1, and each load-more raises it by one before asking. onSuccess replaces
 * the list for page 1 or appends otherwise, and both callbacks end the refresh and load-more
 * indicators.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.ZiJinMingxiAdapter;
import com.ixvonor.niubai.domain.ZijinMingXiInfo;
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

public class ZiJinMingXiAty extends BaseAty implements PtrHandler {


    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    private List<ZijinMingXiInfo> list;
    private ZiJinMingxiAdapter adapter;
    private Member member;
    /**
     * One-based page number sent to the server as a string; onSuccess reads it to decide between
     * replacing and appending rows.
     */
    private int pageIndex = 1;

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        // Request code 0 is what routes the reply into the case 0 branch of onSuccess.
        member.fundsDetails(UserManger.getM_id(this), "" + pageIndex, this, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.zijinmingxi_aty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        mActionBar.setTitle("资金明细 ");

        adapter = new ZiJinMingxiAdapter(this, list, R.layout.zijinmingxin_list_item, this);
        PtrInitHelper.initPtr(this, ptrCate);
        ptrCate.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts in the not-empty, has-more state so the footer can fire the first automatic
        // load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Advances the page before requesting it, e.g. from 1 to 2 after the first page,
                // so onSuccess appends because pageIndex is no longer 1.
                pageIndex++;
                member.fundsDetails(UserManger.getM_id(ZiJinMingXiAty.this), "" + pageIndex, ZiJinMingXiAty.this, 0);
            }
        });

        listView.setAdapter(adapter);
        // tvEmpty is shown in place of the list whenever the adapter has no rows.
        listView.setEmptyView(tvEmpty);

    }

    @Override
    public void initData() {
        list = new ArrayList<>();
        member = new Member();
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-to-refresh starts only when listView is scrolled to its top, checked against
        // listView rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting to 1 makes onSuccess clear the old rows instead of appending, and later
        // load-mores continue from page 2.
        pageIndex = 1;
        member.fundsDetails(UserManger.getM_id(this), "" + pageIndex, this, 0);
    }

    /**
     * 请求成功的方法
     *
     * @param result 返回的结果
     * @param what   请求的标志
     */
    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 0:
                List<ZijinMingXiInfo> page = AppJsonUtil.getArrayList(result, ZijinMingXiInfo.class);
                if (pageIndex == 1) {
                    list.clear();
                    list.addAll(page);
                } else {

                    list.addAll(page);
                }

                adapter.notifyDataSetChanged();
                Log.i("result", "返回的数据" + list.size());
                ptrCate.refreshComplete();
                // hasMore follows whether this page had rows: a page of 10 keeps auto load-more
                // on, while an empty page stops it, so the next scroll to the bottom asks for
                // nothing more.
                loadMoreListViewContainer.loadMoreFinish(false, !page.isEmpty());

                break;

        }
        // Forwarded to the base class for every request code, after the list work for code 0.
        super.onSuccess(result, what);
    }


    @Override
    public void onError(String error, int what) {
        ptrCate.refreshComplete();
        // Reported as not empty with no more pages, so automatic load-more stops after a failure
        // until a successful refresh turns it back on.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        super.onError(error, what);
    }
}
