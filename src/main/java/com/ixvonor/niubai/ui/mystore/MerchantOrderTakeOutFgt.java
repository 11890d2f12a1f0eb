/*
 * Lists the merchant's take-out orders with pull-to-refresh and automatic paging, and lets the
 * merchant accept an order from a row or open its details. Three request codes drive onSuccess: 1
 * loads the first page and replaces the adapter contents, 2 appends the next page, and 3 confirms
 * an accepted order and reloads page 1. The page field holds the number of the next page to fetch.
 * Each successful code-1 or code-2 load increments it, and each fresh load resets it to 1 before
 * the request goes out.
 */
package com.ixvonor.niubai.ui.mystore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvonor.niubai.adapter.StoreTakeOutOrderAdapter;
import com.ixvonor.niubai.domain.MyStoreTakeOutOrder;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseFgt;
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

import java.util.List;

/**
 * 我的出售－－>外卖
 */
public class MerchantOrderTakeOutFgt extends BaseFgt implements PtrHandler {
    /**
     * Created on the first code-1 reply and refilled on later ones; load-more replies append to
     * it.
     */
    private StoreTakeOutOrderAdapter adapter;
    /**
     * Next page to request. For example, after the first-page reply it is 2, so the first
     * load-more asks for "2" and then moves it to 3.
     */
    private int page = 1;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_good_fgt;
    }

    @Override
    public void initViews() {
    }

    /**
     * The row adapter reports actions here. The position argument acts as an action code, and for
     * code 1 the object is cast to the row index of the order to accept.
     */
    @Override
    public void adapterInfotoActiity(Object object, int position) {
        switch (position) {
            case 1:
                final int posi = (int) object;
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要确认接单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                Order order = new Order();
                                // The order id is read from the adapter's current list when OK is
                                // tapped, so the index must still match that list at confirm time.
                                order.receiveTakeOutOrder(3, MerchantOrderTakeOutFgt.this, adapter.findAll().get(posi).getOrder_id());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
        super.adapterInfotoActiity(object, position);
    }

    @Override
    public void requestData() {
        // loadMoreFinish(emptyResult, hasMore) is reset to "not empty, more available" so an
        // earlier end-of-list state does not block paging after the reload.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        showLoadingContent();
        page = 1;
        Order order = new Order();
        // Always asks for page "1", passed as a string; the merchant id comes from the stored user
        // info.
        order.merchantTakeOutOrderList(1, this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(getActivity(), ptrCate);
        ptrCate.setPtrHandler(this);
        // The pause-on-scroll listener stops image loading while the list scrolls or flings.
        loadMoreListViewContainer.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        //处理加载更多
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Order order = new Order();
                // Requests the current page value, which the last successful load has already
                // advanced.
                order.merchantTakeOutOrderList(2, MerchantOrderTakeOutFgt.this, UserManger.getUserInfo(mContext).getMerchant_id(), page + "");
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The detail screen reads this order id from the same "order_id" key.
                MyStoreTakeOutOrder takeOutOrder = (MyStoreTakeOutOrder) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", takeOutOrder.getOrder_id());
                startActivity(MerchantOrderTakeOutDetailAty.class, bundle);
            }
        });
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onSuccess(String result, int what) {
        // The reply is parsed as a list for every code, including 3, whose list is not used.
        List<MyStoreTakeOutOrder> list = AppJsonUtil.getArrayList(result, MyStoreTakeOutOrder.class);
        switch (what) {
            case 1:
                ptrCate.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // A successful first page always shows the list and hides the empty layout, even
                // when the page has no items.
                mLlEmpty.setVisibility(View.GONE);
                loadMoreListViewContainer.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    adapter = new StoreTakeOutOrderAdapter(getActivity(), list, R.layout.order_take_out_manager_item,this);
                    listView.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addAll(list);
                }
                loadMoreListViewContainer.loadMoreFinish(false, true);
                page++;
                break;
            case 2:
                // hasMore is true only when the page returned at least one item, so a null or
                // empty page ends paging.
                loadMoreListViewContainer.loadMoreFinish(false, list != null && !list.isEmpty());
                adapter.addAll(list);
                page++;
                break;
            case 3:
                showToast("接单成功");
                // After an accept, the whole list reloads from page 1 so the accepted order shows
                // its new state; the reply arrives as code 1.
                page = 1;
                Order order1 = new Order();
                order1.merchantTakeOutOrderList(1,  this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String msg, int what) {
        // Both indicators are stopped first, with null checks because the views may no longer be
        // bound when the error arrives.
        if (ptrCate != null) {
            ptrCate.refreshComplete();
        }
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        switch (what) {
            case 1:
                // A failed first-page load is shown as an empty list: the empty layout appears and
                // the list container is hidden.
                mLlEmpty.setVisibility(View.VISIBLE);
                loadMoreListViewContainer.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                ll_error_group.setVisibility(View.GONE);
                isInitRequestData = false;
                dismissLoadingDialog();
                dismissLoadingContent();
                break;
            case 2:
                loadingView.setVisibility(View.GONE);
                ll_error_group.setVisibility(View.GONE);
                isInitRequestData = false;
                dismissLoadingDialog();
                dismissLoadingContent();
                break;
            default:
                // Code 3 and any other code fall through to the base error handling.
                super.onError(msg, what);
                break;
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull is allowed only while the list is scrolled to its top; the check uses listView
        // rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);

    }

    @Override
    public void httpThrowable(Throwable error, boolean flag, int what) {
        super.httpThrowable(error, flag, what);
        ptrCate.refreshComplete();
        // After a network failure, paging is marked as having no more data until the next reload
        // resets it.
        loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Pull-to-refresh restarts from page 1 like requestData does, but without showing the
        // loading content view.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        page = 1;
        Order order1 = new Order();
        order1.merchantTakeOutOrderList(1,  this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
    }
}
