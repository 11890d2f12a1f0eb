/*
 * Shows a merchant's goods orders as a paged list with pull-to-refresh, load-more, and per-order
 * confirm, refund and ship actions. Each network call goes through Order with this fragment as
 * callback and an integer request code: 1 reloads the first page, 2 fetches the next page, and 3
 * to 5 are the order actions; onSuccess and onError dispatch on that code. The page field holds
 * the next page to ask for: first-page loads reset it to 1 and each successful list load advances
 * it. Order lists can also arrive as an OrderScanEvent over EventBus, which replaces the rows
 * without touching page.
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
import com.ixvonor.niubai.adapter.StoreGoodOrderAdapter;
import com.ixvonor.niubai.domain.MyStoreOrderInfo;
import com.ixvonor.niubai.event.OrderScanEvent;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.List;

public class MerchantOrderGoodFgt extends BaseFgt implements PtrHandler {

    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;

    @Bind(R.id.swipe_target)
    ListView listView;

    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Sent as a string with each list request; after a refresh it is 2, and after one successful
     * load-more it is 3.
     */
    private int page = 1;

    /**
     * Created by whichever list arrives first, the event or a first-page response, and reused
     * after that; the action dialogs read order ids from its rows.
     */
    private StoreGoodOrderAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a repeated onActivityCreated, as when the view is rebuilt, from
        // registering this fragment twice, which EventBus 2 rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted OrderScanEvent. A non-null list, even
     * an empty one, shows the list and replaces its rows; a null event or list shows the empty
     * placeholder and clears any rows. Both branches tell the footer there are no more pages, so a
     * scanned result is not extended by paging.
     */
    public void onEventMainThread(OrderScanEvent event) {
        if (event != null && event.getInfos() != null) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
            mLlEmpty.setVisibility(View.GONE);
            loadMoreListViewContainer.setVisibility(View.VISIBLE);
            if (adapter == null) {
                adapter = new StoreGoodOrderAdapter(getActivity(), event.getInfos(), R.layout.order_good_manager_item, this);
                listView.setAdapter(adapter);
            } else {
                adapter.removeAll();
                adapter.addAll(event.getInfos());
            }
        } else {
            loadMoreListViewContainer.loadMoreFinish(false, false);
            mLlEmpty.setVisibility(View.VISIBLE);
            loadMoreListViewContainer.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.removeAll();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onActivityCreated; without it, the bus would keep
        // delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.order_good_fgt;
    }


    @Override
    public void initViews() {

    }

    @Override
    public void requestData() {
        loadMoreListViewContainer.loadMoreFinish(false, true);
        showLoadingContent();
        page = 1;
        Order order = new Order();
        order.merchantGoodsOrderList(1, this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
    }

    @Override
    public void initData() {
        // A pull on the frame calls onRefreshBegin below; checkCanDoRefresh decides whether a pull
        // may start.
        PtrInitHelper.initPtr(getActivity(), ptrCate);
        ptrCate.setPtrHandler(this);

        // Image loading is paused while the list is scrolled or flung.
        loadMoreListViewContainer.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(),
                              true, true));
        loadMoreListViewContainer.useDefaultFooter();
        // Auto load-more calls onLoadMore when the footer scrolls into view, but only while the
        // last loadMoreFinish reported more pages.
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                Order order = new Order();
                // Sends the current page with code 2. Only onSuccess advances page, so after a
                // failed request the same page number is asked for again.
                order.merchantGoodsOrderList(2, MerchantOrderGoodFgt.this, UserManger.getUserInfo(mContext).getMerchant_id(), "" + page);
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyStoreOrderInfo orderInfo = (MyStoreOrderInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                // The tapped row's order id is handed to every detail screen under the key
                // order_id.
                bundle.putString("order_id", orderInfo.getOrder_id());
                // the merchant type picks the detail screen
                switch (orderInfo.getFir_mer_type()) {
                    case "57":
                        startActivity(MerchantOrderHotelDetailAty.class, bundle);
                        break;
                    case "17":
                        startActivity(MerchantOrderGoodDetailAty.class, bundle);
                        break;
                    // Any type value other than the two listed opens this third detail screen.
                    default:
                        startActivity(MerchantOrderNoGoodDetailAty.class, bundle);
                        break;
                }
            }
        });
    }


    @Override
    public void initListener() {

    }

    @Override
    public void adapterInfotoActiity(Object o, int arg1) {
        final int position = (Integer) o;
        switch (arg1) {
            case 1://确认交易
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要确认交易吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                Order order = new Order();
                                // The order is read from the adapter's rows when the button is
                                // pressed, using the position captured when the dialog was opened.
                                order.confirmTransaction(3, MerchantOrderGoodFgt.this, ((MyStoreOrderInfo) adapter.findAll().get(position)).getOrder_id());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case 2://退款
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要退款吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                Order order = new Order();
                                order.refund(4, MerchantOrderGoodFgt.this, ((MyStoreOrderInfo) adapter.findAll().get(position)).getOrder_id());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            case 3://发货
                new AlertDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("确定要发货吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                Order order = new Order();
                                order.deliverGoods(5, MerchantOrderGoodFgt.this, ((MyStoreOrderInfo) adapter.findAll().get(position)).getOrder_id());
                            }
                        }).setNegativeButton("取消", null).show();
                break;
            default:
                break;
        }
        // The base class gets the call after the local handling. An unknown action code reaches
        // only the base.
        super.adapterInfotoActiity(o, arg1);
    }

    @Override
    public void onSuccess(String t, int act) {
        List<MyStoreOrderInfo> infoList = AppJsonUtil.getArrayList(t, MyStoreOrderInfo.class);
        switch (act) {
            case 1:
                // A response that arrives after unbind finds the view fields null, so the
                // first-page handling is skipped and only the base class call runs.
                if (ptrCate == null) {
                    break;
                }
                ptrCate.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                mLlEmpty.setVisibility(View.GONE);
                loadMoreListViewContainer.setVisibility(View.VISIBLE);
                if (adapter == null) {
                    adapter = new StoreGoodOrderAdapter(getActivity(), infoList, R.layout.order_good_manager_item, this);
                    listView.setAdapter(adapter);
                } else {
                    // A first-page load replaces the rows instead of appending, so a refresh never
                    // duplicates orders.
                    adapter.removeAll();
                    adapter.addAll(infoList);
                }
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Page one is now shown, so the next load-more asks for page 2.
                page++;
                break;
            case 2:
                // A null or empty page reports no more pages, which stops auto load-more until the
                // next first-page load resets hasMore to true. For example, if page 3 comes back
                // empty, the footer stops, yet page still moves to 4.
                loadMoreListViewContainer.loadMoreFinish(false, infoList != null && !infoList.isEmpty());
                adapter.addAll(infoList);
                page++;
                break;
            case 3:
                showToast("确认交易成功");
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // The code 1 handler increments page rather than setting it. Without this reset, a
                // page of 4 would become 5 instead of 2, and load-more would skip pages.
                page = 1;
                Order order = new Order();
                order.merchantGoodsOrderList(1, this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
                break;
            case 4:
                showToast("退款成功");
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // Same reset-then-reload as after a confirmed transaction.
                page = 1;
                Order or = new Order();
                or.merchantGoodsOrderList(1, this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
                break;
            case 5:
                showToast("发货成功");
                loadMoreListViewContainer.loadMoreFinish(false, true);
                page = 1;
                Order o = new Order();
                o.merchantGoodsOrderList(1, this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
                break;
            default:
                break;
        }
        super.onSuccess(t, act);
    }

    @Override
    public void onError(String m, int act) {
        if (ptrCate != null) {
            ptrCate.refreshComplete();
        }
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
        switch (act) {
            case 1:
                if (mLlEmpty != null && loadMoreListViewContainer != null) {
                    mLlEmpty.setVisibility(View.VISIBLE);
                    loadMoreListViewContainer.setVisibility(View.GONE);
                }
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
                super.onError(m, act);
                break;
        }
    }

    @Override
    public void httpThrowable(Throwable t, boolean b, int act) {
        super.httpThrowable(t, b, act);
        if (ptrCate != null) {
            ptrCate.refreshComplete();
        }
        if (loadMoreListViewContainer != null) {
            loadMoreListViewContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
        // Checks the list itself rather than the content view passed in, so a pull only starts
        // when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, listView, view1);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        loadMoreListViewContainer.loadMoreFinish(false, true);
        page = 1;
        Order order = new Order();
        order.merchantGoodsOrderList(1, this, UserManger.getUserInfo(mContext).getMerchant_id(), "1");
    }
}
