/*
 * Lists the current user's own share posts in a pull-to-refresh list that pages in more rows as it
 * scrolls. Every request goes through CloudPurchase.mySunAlone with the id from
 * UserManger.getM_id. A first load, a refresh or a SnatchShareInfo event asks for page "1" with
 * tag 1 and replaces the rows. A footer load asks for the current page with tag 2 and appends.
 * page and isLoadMoreFinish are shared by the senders and onSuccess to track paging and the single
 * pending load-more.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.SnatchShareInfoAdapter;
import com.ixvonor.niubai.domain.SnatchShareInfo;
import com.ixvonor.niubai.http.CloudPurchase;
import com.ixvonor.niubai.ui.BaseAty;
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

import java.util.ArrayList;
import java.util.List;

public class SnatchShareMyAty extends BaseAty implements PtrHandler, LoadMoreHandler {
    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    SnatchShareInfoAdapter mAdapter;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;
    /**
     * Next page number for load-more. Every successful reply advances it by one: after a refresh
     * of "1" it is 2, and a load-more of "2" makes it 3.
     */
    int page = 1;
    /**
     * Set to false while a load-more reply is awaited. A tag-2 success and each reset set it back
     * to true.
     */
    boolean isLoadMoreFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的晒单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.snatch_join_note;
    }

    @Override
    public void initData() {
        // Must stay paired with the unregister in onDestroy; it routes SnatchShareInfo events to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        PtrInitHelper.initPtr(mContext, mPtrFrame);
        mPtrFrame.setPtrHandler(this);
        mLoadMoreContainer.useDefaultFooter();
        mLoadMoreContainer.setAutoLoadMore(true);
        // The footer starts out marked as having more data, so the first scroll to the end can
        // trigger onLoadMore.
        mLoadMoreContainer.loadMoreFinish(false, true);
        mLoadMoreContainer.setLoadMoreHandler(this);

        List<SnatchShareInfo> list = new ArrayList<SnatchShareInfo>();
        // The empty layout stands in for the list whenever the adapter has no rows.
        mLvData.setEmptyView(mLlEmpty);
        mAdapter = new SnatchShareInfoAdapter(this, list, R.layout.snatch_share_item);
        mLvData.setAdapter(mAdapter);
    }

    /**
     * EventBus calls this on the main thread for each posted SnatchShareInfo. It rebuilds the list
     * from page 1 just as a pull-down does.
     */
    public void onEventMainThread(SnatchShareInfo info) {
        page = 1;
        isLoadMoreFinish = true;
        mLoadMoreContainer.loadMoreFinish(false, true);
        CloudPurchase api = new CloudPurchase();
        // The user id is read at request time, so each reload uses whatever id UserManger holds at
        // that moment.
        api.mySunAlone(UserManger.getM_id(mContext), "1", this, 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        CloudPurchase api = new CloudPurchase();
        // page stays 1 until this tag-1 reply succeeds, then becomes 2.
        api.mySunAlone(UserManger.getM_id(mContext), "1", this, 1);
    }


    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                // Opens the screen for adding a new share post.
                startActivity(AddSnatchShareAty.class, null);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is allowed only while mLvData is at its top, whatever content view the frame
        // passes in.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Resetting before sending makes any load-more reply still outstanding find
        // isLoadMoreFinish true and be skipped.
        page = 1;
        isLoadMoreFinish = true;
        mLoadMoreContainer.loadMoreFinish(false, true);
        CloudPurchase api = new CloudPurchase();
        api.mySunAlone(UserManger.getM_id(mContext), "1", this, 1);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Repeated footer triggers during a pending load-more are ignored.
        if (isLoadMoreFinish) {
            isLoadMoreFinish = false;
            CloudPurchase api = new CloudPurchase();
            api.mySunAlone(UserManger.getM_id(mContext), "" + page, this, 2);
        }
    }

    @Override
    public void onError(String error, int what) {
        super.onError(error, what);
        // The null check covers the time after unbind, which clears both containers together.
        // After a failure, the footer reports no further data.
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
            // Tag 1 swaps in a new first page. Zero rows turn off the footer's more-data flag and
            // leave mLlEmpty visible.
            case 1:
                if (mPtrFrame != null) {
                    mPtrFrame.refreshComplete();
                }
                List<SnatchShareInfo> maps = AppJsonUtil.getArrayList(result, SnatchShareInfo.class);
                mAdapter.removeAll();
                mAdapter.addAll(maps);
                if (mLoadMoreContainer != null) {
                    if (maps.size() > 0) {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    }
                }
                page++;
                break;
            case 2:
                // A reset since this load-more was sent makes its rows belong to the old list.
                if (isLoadMoreFinish) {
                    break;
                }
                List<SnatchShareInfo> lMaps = AppJsonUtil.getArrayList(result, SnatchShareInfo.class);
                // Appends a current page; an empty page stops further loading.
                mAdapter.addAll(lMaps);
                isLoadMoreFinish = true;
                if (mLoadMoreContainer != null) {
                    if (lMaps.size() > 0) {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    }
                }
                page++;
                break;
        }

        // The base class still sees the result after the list update, for both tags.
        super.onSuccess(result, what);
    }
}
