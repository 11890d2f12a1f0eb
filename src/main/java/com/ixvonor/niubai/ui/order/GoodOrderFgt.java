/*
 * Shows a paged list of goods orders filtered by the "type" argument, with pull-to-refresh,
 * automatic load-more and cancel or confirm-receipt actions. Every request goes through Order with
 * this fragment as callback and a code that onSuccess and onError switch on: 1 loads page 1, 2
 * loads the next page, 3 cancels an order and 4 confirms receipt. The page field holds the next
 * page to fetch and is reset to 1 before each first-page request. After a cancel or confirm
 * succeeds, and on every resume after the first, the list is fetched again from page 1.
 */
package com.ixvonor.niubai.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvonor.niubai.adapter.GoodOrderAdapter;
import com.ixvonor.niubai.domain.GoodOrderInfo;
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
 * 商品订单列表fgt
 */

public class GoodOrderFgt extends BaseFgt implements PtrHandler {
    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    @Bind(R.id.swipe_target)
    ListView listView;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;//数据为空界面

    /**
     * Read from the arguments in initData and sent with every list request.
     */
    private String type;//订单类型

    private GoodOrderAdapter adapter;
    /**
     * Next page number to request: it is 1 for a fresh load and goes up by one after each
     * successful list reply, so once page 1 is shown it is 2 and load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Adapter position of the order chosen for cancel or confirm; it is only used to look up that
     * order's id for the request.
     */
    int selectPosition;
    /**
     * Lets the first onResume pass without a reload, because initial loading is enabled through
     * setIsInitRequestData; later resumes, such as coming back from the detail screen, call
     * requestData.
     */
    boolean isFirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.good_order_fgt;
    }

    @Override
    public void initViews() {
        PtrInitHelper.initPtr(getActivity(), ptrCate);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void initData() {
        // getArguments must hold a "type" string; if the fragment was created without arguments,
        // this line throws a NullPointerException.
        type = getArguments().getString("type");
        Log.i("result", "type==" + type);
        ptrCate.setPtrHandler(this);
        // Pauses image loading in ImageLoader while the list is scrolled or flung.
        loadMoreListViewContainer.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts in the "not empty, has more" state so that reaching the footer can trigger
        // load-more.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                //加载更多
                Order order = new Order();
                // Sends the current page, which the first-page reply left at 2, under code 2 so
                // the reply is appended to the list instead of replacing it.
                order.userGoodsList(2, GoodOrderFgt.this, UserManger.getM_id(mContext), type, page + "");
            }
        });
    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
        // data is the list position passed up by the adapter; code 1 cancels and code 2 confirms
        // receipt, each only after the user accepts the dialog.
        switch (what) {
            case 1://取消订单
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定要取消该订单吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The position is stored only when the user accepts, and the order
                                // id is then taken from the adapter's current items at that
                                // position.
                                selectPosition = (Integer) data;
                                showLoadingDialog();
                                Order order = new Order();
                                order.cancelTakeOutOrder(3,GoodOrderFgt.this, adapter.findAll().get(selectPosition).getOrder_id());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case 2://确认收货
                new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("确定要确认收货吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectPosition = (Integer) data;
                                showLoadingDialog();
                                Order order = new Order();
                                order.confirmTakeDelivery(4,GoodOrderFgt.this, adapter.findAll().get(selectPosition).getOrder_id());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
        }
        // The base class still gets every code after the dialogs are shown.
        super.adapterInfotoActiity(data, what);
    }

    @Override
    public void initListener() {
        //跳转订单详情界面
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter view returns the GoodOrderInfo at the tapped row; only its order id
                // is passed to the detail screen.
                GoodOrderInfo goodOrderInfo = (GoodOrderInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id", goodOrderInfo.getOrder_id());
                // Opened for a result with request code 1.
                startActivityForResult(GoodOrderDetailsAty.class, bundle, 1);
            }
        });
    }

    @Override
    public void requestData() {
        // Resets the footer to "has more" and the page to 1 before the code 1 request, so an
        // earlier "no more data" state does not block load-more on the new list.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        showLoadingContent();
        page = 1;
        Order order = new Order();
        order.userGoodsList(1, this, UserManger.getM_id(mContext), type, "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("result", "onResume==" + type);
        // Only resumes after the first one reload the list.
        if (!isFirst) {
            requestData();
        }
        isFirst = false;
    }

    @Override
    public void onSuccess(String result, int what) {
        // Replies can arrive after ButterKnife.unbind in onDestroy has nulled the views; this
        // check drops them.
        if (ptrCate == null) {
            return;
        }
        // Parsed for every code, though only codes 1 and 2 use the list.
        List<GoodOrderInfo> infoList = AppJsonUtil.getArrayList(result, GoodOrderInfo.class);
        switch (what) {
            case 1:
                ptrCate.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                mLlEmpty.setVisibility(View.GONE);
                loadMoreListViewContainer.setVisibility(View.VISIBLE);
                // The first load creates the adapter with this fragment as its callback, which is
                // how adapterInfotoActiity receives cancel and confirm taps; later loads replace
                // the adapter's items in place.
                if (adapter == null) {
                    //设置adapter
                    adapter = new GoodOrderAdapter(getActivity(), infoList, R.layout.good_order_item, this);
                    listView.setAdapter(adapter);
                }else{
                    adapter.removeAll();
                    adapter.addAll(infoList);
                }
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Page 1 is now shown, so page becomes 2 for the next load-more.
                page++;
                break;
            case 2:
                // hasMore is false when the page comes back null or empty, which stops further
                // automatic load-more; for example, a page of 3 items keeps it on and moves page
                // from 2 to 3.
                loadMoreListViewContainer.loadMoreFinish(false, infoList != null && !infoList.isEmpty());
                adapter.addAll(infoList);
                page++;
                break;
            case 3://取消订单
                showToast("取消订单成功");
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Fetches page 1 again so the changed order shows its new state; the
                // order-received branch below does the same.
                page = 1;
                Order or = new Order();
                or.userGoodsList(1, this, UserManger.getM_id(mContext), type, "1");
                break;
            case 4://确认收货
                showToast("确认收货成功");
                loadMoreListViewContainer.loadMoreFinish(false, true);
                page = 1;
                Order o = new Order();
                o.userGoodsList(1, this, UserManger.getM_id(mContext), type, "1");
                break;
        }

        super.onSuccess(result, what);
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        // For any request code, stops the refresh header and marks load-more as having nothing
        // more; the null checks cover failures that arrive after unbind.
        super.httpThrowable(ex, isOnCallback, what);
        if (ptrCate != null) {
            ptrCate.refreshComplete();
        }
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onError(String error, int what) {
        if (ptrCate!=null){
            ptrCate.refreshComplete();
        }
        if (loadMoreListViewContainer!=null){
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        switch (what) {
            // A failed first-page request is shown as the empty view: the adapter is cleared, the
            // list is hidden, and the base class's loading and error views are hidden.
            case 1:
                if (adapter!=null){
                    adapter.removeAll();
                }
                mLlEmpty.setVisibility(View.VISIBLE);
                loadMoreListViewContainer.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                ll_error_group.setVisibility(View.GONE);

                isInitRequestData = false;
                dismissLoadingDialog();
                dismissLoadingContent();
                break;
            // A failed next page only hides the loading and error views and keeps the rows already
            // shown.
            case 2:
                loadingView.setVisibility(View.GONE);
                ll_error_group.setVisibility(View.GONE);

                isInitRequestData = false;
                dismissLoadingDialog();
                dismissLoadingContent();
                break;
            // Codes 3 and 4, the cancel and confirm failures, are left to the base class.
            default:
                super.onError(error, what);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        //绑定框架
        ButterKnife.bind(this, rootView);
        Log.i("result", "onCreateView===" + type);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.i("result", "onDestroyView===" + type);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("result", "onDestroy===" + type);
        // Unbinding here rather than in onDestroyView keeps the view fields set between those two
        // callbacks.
        ButterKnife.unbind(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh can only start when listView itself is scrolled to its top; listView is checked
        // instead of the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        //刷新
        loadMoreListViewContainer.loadMoreFinish(false, true);
        // Same reset and code 1 request as requestData, but without showing the loading content.
        page = 1;
        Order order = new Order();
        order.userGoodsList(1, this, UserManger.getM_id(mContext), type, "1");
    }
}
