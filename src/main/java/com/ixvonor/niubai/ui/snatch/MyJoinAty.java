/*
 * Lists the JoinInfo records that CloudPurchase.joinLog returns for the member id taken from
 * UserManger. The list has pull-to-refresh and automatic load-more. requestData and onRefreshBegin
 * fetch page "1" with tag 1, and onLoadMore fetches page p with tag 2. onSuccess replaces the
 * adapter's rows for tag 1 and appends for tag 2. The fields p and isLoadMoreFinish carry the
 * paging state between these callbacks, and errors only end the refresh and load-more indicators.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.MyJoinAdapter;
import com.ixvonor.niubai.domain.JoinInfo;
import com.ixvonor.niubai.http.CloudPurchase;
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
 * 描述：我参与的一元购记录
 */
public class MyJoinAty extends BaseAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreContainer;

    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    @Bind(R.id.lv_data)
    ListView mLvData;

    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    /**
     * Next page that onLoadMore will request. Each success of either tag adds one to it, and
     * onRefreshBegin resets it to 1.
     */
    int p = 1;
    /**
     * True while no load-more request is outstanding. onLoadMore clears it, and a tag-2 success or
     * a refresh sets it again.
     */
    boolean isLoadMoreFinish = true;
    MyJoinAdapter mAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.snatch_join_note;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("参与记录");
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(mContext, mPtrFrame);
        mPtrFrame.setPtrHandler(this);
        mLoadMoreContainer.useDefaultFooter();
        mLoadMoreContainer.setAutoLoadMore(true);
        // The second argument tells the footer that more pages remain, so auto load-more is armed
        // before any data arrives.
        mLoadMoreContainer.loadMoreFinish(false, true);
        mLoadMoreContainer.setLoadMoreHandler(this);
        mLvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                JoinInfo info = (JoinInfo) parent.getItemAtPosition(position);
                bundle.putString("w_g_id", info.getW_g_id());
                startActivity(SnatchDetailsAty.class, bundle);
            }
        });
        List<JoinInfo> list = new ArrayList<>();
        // The empty layout shows while the adapter has no rows, which includes the time before the
        // first page lands.
        mLvData.setEmptyView(mLlEmpty);
        mAdapter = new MyJoinAdapter(this, list, R.layout.snatch_my_join_item);
        mLvData.setAdapter(mAdapter);
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        CloudPurchase http = new CloudPurchase();
        // Each request is scoped to the member id read through UserManger at call time. Tag 1
        // routes the reply to the replace branch.
        http.joinLog(UserManger.getM_id(mContext),"1", this, 1);
    }


    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests mLvData instead of the content argument, so a pull only starts a refresh when the
        // list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Setting the flag back to true makes case 2 of onSuccess drop any load-more reply still
        // in flight. Resetting p to 1 lets the p++ in case 1 produce 2.
        p = 1;
        isLoadMoreFinish = true;
        mLoadMoreContainer.loadMoreFinish(false, true);
        CloudPurchase http = new CloudPurchase();
        http.joinLog(UserManger.getM_id(mContext),"1", this, 1);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Stops a second page request while one is outstanding, so the same p is not fetched
        // twice.
        if(isLoadMoreFinish) {
            isLoadMoreFinish = false;
            CloudPurchase http = new CloudPurchase();
            http.joinLog(UserManger.getM_id(mContext),p + "", this, 2);
        }
    }

    @Override
    public void onError(String error, int what) {
        super.onError(error, what);
        // Both tags end here with the footer set to no more pages. The null check skips this once
        // unbind has cleared the views.
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
            mLoadMoreContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        if (mPtrFrame != null) {
            mPtrFrame.refreshComplete();
            mLoadMoreContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1: {
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }
                List<JoinInfo> list = AppJsonUtil.getArrayList(result, JoinInfo.class);
                // Clearing before adding makes a refresh replace the old rows instead of stacking
                // on top of them.
                mAdapter.removeAll();
                mAdapter.addAll(list);
                if (mLoadMoreContainer != null) {
                    // An empty first page tells the footer no more pages remain, which stops
                    // further auto load-more.
                    if (list.size() > 0) {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    }
                }
                // Starting from p = 1, as at launch or after onRefreshBegin, this gives 2, so the
                // next load-more asks for page 2.
                p++;
            }
            break;
            case 2: {
                // A reset since this load-more was sent makes its rows belong to the old list.
                if (isLoadMoreFinish) {
                    break;
                }
                List<JoinInfo> list = AppJsonUtil.getArrayList(result, JoinInfo.class);
                mAdapter.addAll(list);
                isLoadMoreFinish = true;
                if (mLoadMoreContainer != null) {
                    if (list.size() > 0) {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    }
                }
                // Example: p is 2, page 2 is appended, and p becomes 3 for the next request.
                p++;

            }
            break;
        }
        super.onSuccess(result, what);
    }
}
