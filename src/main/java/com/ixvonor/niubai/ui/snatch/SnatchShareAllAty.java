/*
 * Shows everyone's share posts in a pull-to-refresh list that loads more rows as it scrolls,
 * fetched page by page through CloudPurchase.sunAlone. A first load, a pull-down refresh or a
 * posted SnatchShareInfo event asks for page "1" with tag 1, and that reply replaces the adapter's
 * rows. Reaching the footer asks for the current page with tag 2, and that reply is appended. The
 * fields page and isLoadMoreFinish are shared between the senders and onSuccess, and they keep at
 * most one load-more request counted at a time.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.peldevan.android.frame.manger.UserInfoManger;
import com.ixvonor.niubai.adapter.SnatchShareInfoAdapter;
import com.ixvonor.niubai.domain.SnatchShareInfo;
import com.ixvonor.niubai.http.CloudPurchase;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

public class SnatchShareAllAty extends BaseAty implements PtrHandler, LoadMoreHandler {
    @Bind(R.id.lv_data)
    ListView mLvData;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mPtrFrame;

    SnatchShareInfoAdapter mAdapter;
    /**
     * Next page to ask for on load-more. Each successful reply of either tag adds one: a refresh
     * asks for "1" and leaves it at 2, and the next load-more asks for "2" and leaves it at 3.
     */
    int page = 1;
    /**
     * True while no load-more request is waiting for a reply. onLoadMore clears it before sending,
     * and a tag-2 success or any reset sets it back.
     */
    boolean isLoadMoreFinish = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("晒单分享");
    }

    @Override
    public int getLayoutId() {
        return R.layout.snatch_join_note;
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister in onDestroy, and it is what routes
        // SnatchShareInfo events to onEventMainThread.
        EventBus.getDefault().register(this);
        PtrInitHelper.initPtr(mContext, mPtrFrame);
        mPtrFrame.setPtrHandler(this);
        mLoadMoreContainer.useDefaultFooter();
        mLoadMoreContainer.setAutoLoadMore(true);
        // The second argument tells the footer that more data may follow, so auto-load can fire
        // when the list reaches its end.
        mLoadMoreContainer.loadMoreFinish(false, true);
        mLoadMoreContainer.setLoadMoreHandler(this);

        List<SnatchShareInfo> list = new ArrayList<SnatchShareInfo>();
        // While the adapter holds no rows, the ListView shows mLlEmpty in their place.
        mLvData.setEmptyView(mLlEmpty);
        mAdapter = new SnatchShareInfoAdapter(this, list, R.layout.snatch_share_item);
        mLvData.setAdapter(mAdapter);


    }

    @Override
    public void requestData() {
        super.requestData();
        // page is still 1 here, so a successful tag-1 reply moves it to 2, ready for the first
        // load-more.
        showLoadingContent();
        CloudPurchase api = new CloudPurchase();
        api.sunAlone("1", this, 1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // The scroll check uses mLvData rather than the content view passed in. The pull-down
        // starts only when the list is at its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvData, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // Paging is reset before the request is sent. Any load-more reply still on its way then
        // finds isLoadMoreFinish true and is dropped in onSuccess.
        page = 1;
        isLoadMoreFinish = true;
        mLoadMoreContainer.loadMoreFinish(false, true);
        CloudPurchase api = new CloudPurchase();
        api.sunAlone("1", this, 1);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // While an earlier load-more is unanswered, further scroll triggers send nothing, so the
        // same page is not requested twice.
        if (isLoadMoreFinish) {
            isLoadMoreFinish = false;
            CloudPurchase api = new CloudPurchase();
            api.sunAlone("" + page, this, 2);
        }
    }

    @Override
    public void onError(String error, int what) {
        super.onError(error, what);
        // mPtrFrame is null once the binder's unbind has run, and unbind clears mLoadMoreContainer
        // at the same time. The footer is then told that no more data follows.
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
            // Tag 1 replaces every row. An empty reply turns the footer's more-data flag off, and
            // because the adapter is then empty, mLlEmpty is shown.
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
                // Rows of a current load-more reply go after the existing ones. With zero rows,
                // the footer below stops offering more.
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

        // The base class receives every result after this activity has updated its list, for both
        // tags.
        super.onSuccess(result, what);
    }

    /**
     * By EventBus convention, a posted SnatchShareInfo arrives here on the main thread. It reloads
     * from page 1 with the same resets as a pull-down refresh.
     */
    public void onEventMainThread(SnatchShareInfo info) {
        page = 1;
        isLoadMoreFinish = true;
        mLoadMoreContainer.loadMoreFinish(false, true);
        CloudPurchase api = new CloudPurchase();
        api.sunAlone("1", this, 1);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_share:
                // The menu entry opens the user's own share list only for a logged-in user;
                // otherwise the login screen opens.
                if (UserInfoManger.isLogin(mContext)) {
                    startActivity(SnatchShareMyAty.class, null);
                } else {
                    startActivity(LoginAty.class, null);

                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_snatch_share, menu);
        return super.onCreateOptionsMenu(menu);
    }
}
