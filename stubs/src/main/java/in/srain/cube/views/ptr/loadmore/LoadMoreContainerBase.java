/*
 * Stand-in for the load-more part of Ultra-PTR (in.srain.cube.views.ptr.loadmore): the layout
 * that wraps one list (its AbsListView child), watches its scrolling and calls the
 * LoadMoreHandler once the last row shows, once per loadMoreFinish(.., true) and, until the user
 * scrolls again, once per number of rows (a page that added nothing is not asked for again).
 */
package in.srain.cube.views.ptr.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public abstract class LoadMoreContainerBase extends LinearLayout implements LoadMoreContainer,
        AbsListView.OnScrollListener {

    private AbsListView mListView;
    private AbsListView.OnScrollListener mOnScrollListener;
    private LoadMoreHandler mLoadMoreHandler;
    private TextView mFooter;
    private boolean mAutoLoadMore = true;
    private boolean mHasMore;
    private boolean mLoading;
    private int mCalledAtRows = -1;

    public LoadMoreContainerBase(Context context) {
        super(context);
    }

    public LoadMoreContainerBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof AbsListView) {
                mListView = (AbsListView) getChildAt(i);
                mListView.setOnScrollListener(this);
                return;
            }
        }
    }

    /** Pull-to-refresh asks the content whether it can still scroll: the list answers. */
    @Override
    public boolean canScrollVertically(int direction) {
        return mListView != null ? mListView.canScrollVertically(direction)
                : super.canScrollVertically(direction);
    }

    protected AbsListView getListView() {
        return mListView;
    }

    protected abstract void addFooterView(View footer);

    /** Adds a line under the rows that tells whether more is loading or there is no more. */
    public void useDefaultFooter() {
        mFooter = new TextView(getContext());
        mFooter.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(pad, pad, pad, pad);
        mFooter.setTextColor(0xff666666);
        updateFooter();
        addFooterView(mFooter);
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        mLoadMoreHandler = handler;
    }

    /** The list's own scroll listener: the container forwards every scroll event to it. */
    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        mOnScrollListener = listener;
    }

    @Override
    public void loadMoreFinish(boolean emptyResult, boolean hasMore) {
        mLoading = false;
        mHasMore = hasMore;
        updateFooter();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            mCalledAtRows = -1;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mOnScrollListener != null) {
            mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        if (mAutoLoadMore && mHasMore && !mLoading && rowCount() > 0 && rowCount() != mCalledAtRows
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mCalledAtRows = rowCount();
            mLoading = true;
            updateFooter();
            if (mLoadMoreHandler != null) {
                mLoadMoreHandler.onLoadMore(this);
            }
        }
    }

    /** the app's rows, headers and footers aside */
    private int rowCount() {
        ListAdapter adapter = mListView.getAdapter();
        while (adapter instanceof WrapperListAdapter) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void updateFooter() {
        if (mFooter != null) {
            mFooter.setText(mLoading ? "加载中..." : mHasMore ? "上拉加载更多" : "没有更多了");
        }
    }
}
