/*
 * Paged goods list for one merchant, with pull-to-refresh, automatic load-more and per-item shelve
 * and unshelve. The first load, refresh and load-more all use request code 0. onSuccess reads
 * loadingMore to choose between replacing and appending, and pageNumber records the last page
 * merged. The adapter reports item actions through adapterInfotoActiity, which sends request 1 or
 * 2; their replies update the remembered item's shelves flag. merchant_id is read from the hosting
 * activity's intent.
 */
package com.ixvonor.niubai.ui.mystore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvonor.niubai.adapter.GoodsMangeAdapter;
import com.ixvonor.niubai.domain.GoodsManageInfo;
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
 * Description: <商品管理Fgt> <br>
 */
public class CouponManageFgt extends BaseFgt implements PtrHandler {

    @Bind(R.id.listview)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    /**
     * Holds the same list instance, so changing list and then calling notifyDataSetChanged
     * refreshes the rows.
     */
    private GoodsMangeAdapter adapter;
    /**
     * Item from the latest adapter action; the replies to requests 1 and 2 set its shelves flag.
     */
    private GoodsManageInfo info;
    private List<GoodsManageInfo> list;
    private Member member;
    private String merchant_id;
    /**
     * Page last merged into list.
     */
    private int pageNumber = 1;
    /**
     * True while a load-more request is pending, so its response extends the list instead of
     * replacing it.
     */
    private boolean loadingMore;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on initData having already created list, since the adapter keeps that exact
        // instance.
        adapter = new GoodsMangeAdapter(getActivity(), list, R.layout.good_manger_listitem, this);
        listView.setAdapter(adapter);
        initResshLitener();
    }

    /**
     * description: <初始化刷新和加载更多控件>
     */
    private void initResshLitener() {
        PtrInitHelper.initPtr(getActivity(), ptrCate);
        ptrCate.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts with "not empty, more available" so the footer can trigger the first automatic
        // load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadingMore = true;
                // Asks for the next page without advancing pageNumber; onSuccess increments it
                // only once that page is merged. For example, from pageNumber 1 this requests "2",
                // and a successful reply sets pageNumber to 2.
                member.goodsList(merchant_id, pageNumber + 1 + "", CouponManageFgt.this, 0);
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
        list = new ArrayList<GoodsManageInfo>();
        member = new Member();
        // The extra is passed unchanged to every goodsList call.
        merchant_id = getActivity().getIntent().getStringExtra("merchant_id");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void requestData() {
        showLoadingContent();
        member.goodsList(merchant_id, pageNumber + "", this, 0);
    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        super.adapterInfotoActiity(data, what);
        info = (GoodsManageInfo) data;
        showLoadingDialog();
        switch (what) {
            // Adapter action 0 sends status "1" as request 1; action 1 sends status "2" as request
            // 2.
            case 0://上架
                member.shelvesGoods(info.getGoods_id(), "1", this, 1);
                break;
            case 1://下架
                member.shelvesGoods(info.getGoods_id(), "2", this, 2);
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts a refresh only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting both makes the reply replace the list, and the next load-more then asks for
        // page 2.
        pageNumber = 1;
        loadingMore = false;
        member.goodsList(merchant_id, pageNumber + "", this, 0);
    }

    @Override
    public void onError(String error, int what) {
        super.onError(error, what);
        // Reports no more data, which stops automatic load-more after a failed request.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        ptrCate.refreshComplete();
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        ptrCate.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            List<GoodsManageInfo> page = AppJsonUtil.getArrayList(result, GoodsManageInfo.class);
            // A refresh or first load replaces the rows. A load-more appends them and only then
            // advances pageNumber and clears the flag.
            if (!loadingMore) {
                list.clear();
                list.addAll(page);
            } else {
                list.addAll(page);
                pageNumber++;
                loadingMore = false;
            }
            adapter.notifyDataSetChanged();
            // More pages are assumed only while the latest page came back non-empty. An empty page
            // stops automatic load-more.
            loadMoreListViewContainer.loadMoreFinish(false, page != null && !page.isEmpty());
            //刷新结束。
            ptrCate.refreshComplete();
        } else if (what == 1) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // After a successful shelve the local flag becomes "1"; after an unshelve (code 2) it
            // becomes "0".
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields against the root view built by the base class before returning it.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields once the fragment's view is gone, via the generated unbind.
        ButterKnife.unbind(this);
    }
}
