/*
 * Loads one type of trade leads page by page into a list, with pull-to-refresh and automatic
 * load-more. Request code 1 asks for a fresh first page and is sent by requestData and by a pull;
 * code 2 asks for the next page when the list scrolls to its end. Both go through
 * LifeMessage.lifeMessageList, passing the user's id from UserManger when the "isMy" argument is
 * true or absent, and null otherwise. Both end in onSuccess, onError or httpThrowable, which stop
 * the refresh and load-more indicators. page holds the next page to request.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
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
import com.ixvonor.niubai.adapter.TradLeadAdapter;
import com.ixvonor.niubai.domain.TradeLeadInfo;
import com.ixvonor.niubai.http.LifeMessage;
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

public class TradeLeadsFgt extends BaseFgt implements PtrHandler {


    @Bind(R.id.ptr_cate)
    PtrFrameLayout ptrCate;
    @Bind(R.id.swipe_target)
    ListView listView;

    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    private String type;
    /**
     * Next page number to ask for: it is reset to 1 for a first page, and each successful response
     * adds one.
     */
    private int page = 1;
    /**
     * Lets onResume skip its first call, so only later resumes, such as returning from the detail
     * screen, reload page 1.
     */
    boolean isFirst = true;

    private TradLeadAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.trade_leads_fgt_list_layout;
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
        type = getArguments().getString("type");
        Log.i("result", "type==" + type);
        // The fragment handles pulls itself, through checkCanDoRefresh and onRefreshBegin.
        ptrCate.setPtrHandler(this);

        // Pauses image loading while the list scrolls or flings.
        loadMoreListViewContainer.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // Reports a non-empty result that has more pages, which arms auto-load-more before any
        // data arrives.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                LifeMessage l = new LifeMessage();
                if (getArguments().getBoolean("isMy", true)) {
                    // Uses the current value of page, which the last successful response has
                    // already moved past the loaded pages.
                    l.lifeMessageList(UserManger.getM_id(mContext), type, page + "", TradeLeadsFgt.this, 2);
                } else {
                    l.lifeMessageList(null, type, page + "", TradeLeadsFgt.this, 2);
                }
            }
        });
    }

    @Override
    public void initListener() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TradeLeadInfo tradeLeadInfo = (TradeLeadInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("life_m_id", tradeLeadInfo.getLife_m_id());
                // The user's own leads open the detail screen as type "2", which shows a delete
                // item there; all other leads open as "1".
                if (getArguments().getBoolean("isMy", true)) {
                    bundle.putString("type", "2");
                } else {
                    bundle.putString("type", "1");
                }
                startActivity(TradeLeadsDetailsAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        // Resets the load-more state so that auto-loading works again after an earlier last page
        // or error.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        showLoadingContent();
        page = 1;
        LifeMessage l = new LifeMessage();
        if (getArguments().getBoolean("isMy", true)) {
            l.lifeMessageList(UserManger.getM_id(mContext), type, page + "", this, 1);
        } else {
            l.lifeMessageList(null, type, page + "", this, 1);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // Drops any response that arrives after onDestroy has unbound the views.
        if (ptrCate == null) return;
        List<TradeLeadInfo> infoList = AppJsonUtil.getArrayList(result, TradeLeadInfo.class);
        switch (what) {
            case 1:
                ptrCate.refreshComplete();
                loadMoreListViewContainer.loadMoreFinish(false, true);
                mLlEmpty.setVisibility(View.GONE);
                loadMoreListViewContainer.setVisibility(View.VISIBLE);
                // Creates the adapter on the first page response; later first pages replace its
                // contents in place.
                if (adapter == null) {
                    adapter = new TradLeadAdapter(getActivity(), infoList, R.layout.trade_lead_item);
                    listView.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addAll(infoList);
                }
                loadMoreListViewContainer.loadMoreFinish(false, true);
                // After page 1 loads, page becomes 2, so the next load-more asks for page 2.
                page++;
                break;
            case 2:
                // A null or empty next page tells the container there is nothing more, which stops
                // auto-load-more until the next refresh.
                loadMoreListViewContainer.loadMoreFinish(false, infoList != null && !infoList.isEmpty());
                adapter.addAll(infoList);
                page++;
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        if (ptrCate != null) ptrCate.refreshComplete();
        // Setting hasMore to false stops automatic loading until a refresh or requestData arms it
        // again.
        if (loadMoreListViewContainer != null) loadMoreListViewContainer.loadMoreFinish(false, false);
    }

    @Override
    public void onError(String error, int what) {
        if (ptrCate != null) ptrCate.refreshComplete();
        if (loadMoreListViewContainer != null) loadMoreListViewContainer.loadMoreFinish(false, false);

        switch (what) {
            case 1:
                // A failed first page empties the list and shows the empty layout in place of the
                // list.
                if (adapter != null) adapter.removeAll();
                if (mLlEmpty != null) mLlEmpty.setVisibility(View.VISIBLE);
                if (loadMoreListViewContainer != null) loadMoreListViewContainer.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                ll_error_group.setVisibility(View.GONE);

                // Both codes hide the base class's loading and error views and set
                // isInitRequestData to false, instead of using the default error handling.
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
            // Any other request code keeps the base class's error handling.
            default:
                super.onError(error, what);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the views into the fields here; onDestroy unbinds them, which nulls the fields
        // that the callbacks check.
        ButterKnife.bind(this, rootView);
        Log.i("result", "onCreateView===" + type);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("result", "onResume==" + type);
        // Every resume after the first reloads page 1.
        if (isFirst == false) requestData();
        isFirst = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("result", "onDestroy===" + type);
        ButterKnife.unbind(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A pull starts only when listView can no longer scroll up; the check uses listView rather
        // than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, listView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Does the same as requestData, but without showing the loading content view, because the
        // pull header already shows progress.
        loadMoreListViewContainer.loadMoreFinish(false, true);
        page = 1;

        LifeMessage l = new LifeMessage();
        if (getArguments().getBoolean("isMy", true)) {
            l.lifeMessageList(UserManger.getM_id(mContext), type, page + "", this, 1);
        } else {
            l.lifeMessageList(null, type, page + "", this, 1);
        }
    }
}
