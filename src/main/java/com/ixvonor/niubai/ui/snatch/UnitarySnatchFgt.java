/*
 * Shows one category of items in a grid, with pull-to-refresh and automatic load-more. Both
 * gestures call `purchaseIndex` with the category `type` and a request code: 0 asks for page 1 and
 * replaces the list, and 1 asks for page `pageNo + 1` and appends to it. `onSuccess` and `onError`
 * branch on that code to update the shared `list`, the adapter and `pageNo`, and to close the
 * refresh and load-more indicators. A refresh also parses a notice list and hands it to the
 * hosting activity.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.ixvonor.niubai.adapter.SnatchAdapter;
import com.ixvonor.niubai.domain.NoticeInfo;
import com.ixvonor.niubai.domain.SnatchInfo;
import com.ixvonor.niubai.http.CloudPurchase;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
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

/**
 * @Description 单区夺宝响应的fragment
 */
public class UnitarySnatchFgt extends BaseFgt implements PtrHandler, LoadMoreHandler {
    @Bind(R.id.gridview)
    GridViewWithHeaderAndFooter gridview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreGridViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    private CloudPurchase cloudPurchase;
    private List<SnatchInfo> list;
    private SnatchAdapter adapter;
    private String type;
    /**
     * Last page merged into `list`; a refresh resets it to 1, and only a non-empty load-more
     * result advances it. For example, after a refresh it is 1, the next load-more asks for "2",
     * and a non-empty reply sets it to 2.
     */
    private int pageNo = 1;// 分页加载的页码

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        //记录当前fragment的类别，默认传入1
        type = getArguments().getString("type", "1");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.unitary_snatch_fgt;
    }

    @Override
    public void initData() {
        cloudPurchase = new CloudPurchase();

        // 初始化列表PullRefresh
        PtrInitHelper.initPtr(getContext(), ptrFrame);
        ptrFrame.setPtrHandler(this);

        // 初始化加载更多布局
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Starts the footer in the "not empty, more available" state so scrolling to the end can
        // trigger `onLoadMore`.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        // 初始化列表
        list = new ArrayList<>();
        adapter = new SnatchAdapter(getContext(), list, R.layout.snatch_unitary_item);
        gridview.setAdapter(adapter);

        // 添加item点击事件
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 点击后进入夺宝详情
                Bundle bundle = new Bundle();
                // Reads from the same `list` the adapter displays, so positions map directly to
                // entries and the selected item's id is passed under "w_g_id".
                bundle.putString("w_g_id", list.get(position).getW_g_id());
                startActivity(SnatchDetailsAty.class, bundle);
            }
        });

        // 设置空布局
        gridview.setEmptyView(llEmpty);
    }

    @Override
    public void requestData() {
        // 请求数据
        showLoadingContent();
        // The initial load uses page "1" and code 0, so its reply goes through the same refresh
        // branch as a pull-to-refresh.
        cloudPurchase.purchaseIndex("1", type, this, 0);
    }

    @Override
    public void onError(String error, int what) {
        ptrFrame.refreshComplete();
        // Marks the footer as having no more data after any error, which stops automatic load-more
        // until a successful refresh sets it back to true.
        loadMoreListViewContainer.loadMoreFinish(false, false);
        if (what == 1) {
            // A failed load-more shows no toast; the flag is lowered only for the `super.onError`
            // call and restored right after it.
            isShowToast = false;// 不显示错误提示
        }

        super.onError(error, what);

        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {// 刷新
            pageNo = 1;
            // Clears the old entries before adding the first page so a refresh never leaves stale
            // rows behind.
            list.clear();
            // 中奖列表
            list.addAll(JSON.parseArray(AppJsonUtil.getString(result, "wins_goods_list"), SnatchInfo.class));
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();
            loadMoreListViewContainer.loadMoreFinish(false, true);
            // 公告列表
            List<NoticeInfo> noticeList = JSON.parseArray(AppJsonUtil.getString(result, "wins_msg"), NoticeInfo.class);
            // 通知Activity接收公告列表
            ((BaseAty) getContext()).intoActivity(noticeList, 0);

        } else if (what == 1) {// 加载更多
            List<SnatchInfo> data = JSON.parseArray(AppJsonUtil.getString(result, "wins_goods_list"), SnatchInfo.class);

            // An empty page leaves `pageNo` unchanged and tells the footer there is nothing more
            // to load.
            if (data.size() == 0) {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            } else {
                pageNo++;
                list.addAll(data);
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }

        }
        super.onSuccess(result, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Checks `ptrFrame` and `gridview` rather than the passed frame and content, so pulling
        // down starts a refresh only when the grid is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, gridview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Always asks for page 1 with code 0, so a reply replaces the list and resets `pageNo`.
        cloudPurchase.purchaseIndex("1", type, this, 0);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Asks for the page after the last merged one; with `pageNo` at 3 this sends "4" with code
        // 1.
        cloudPurchase.purchaseIndex((pageNo + 1) + "", type, this, 1);
    }
}
