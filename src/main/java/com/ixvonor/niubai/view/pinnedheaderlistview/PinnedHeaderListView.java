/*
 * Draws a header view over the top of a ListView without adding it as a child; the list measures
 * and lays it out itself. After each layout, controlPinnedHeader asks the adapter what the first
 * visible row needs. The adapter, found even inside a HeaderViewListAdapter wrapper, fills in the
 * header and reports whether it is hidden, pinned or being pushed up. When pushed, the header is
 * shifted and faded with the first row's bottom edge. mHeaderVisible carries the decision to
 * dispatchDraw, which paints the header after the rows.
 */
package com.ixvonor.niubai.view.pinnedheaderlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题固定在顶部的 ListView：滚动时顶部一直显示当前分组的标题，下一组的标题到来时把它顶上去
 */
public class PinnedHeaderListView extends ListView {

    /**
     * 由列表的 adapter 实现：给出某一行的标题状态，并把该行的分组名填进标题
     */
    public interface PinnedHeaderAdapter {
        int PINNED_HEADER_GONE = 0;
        int PINNED_HEADER_VISIBLE = 1;
        int PINNED_HEADER_PUSHED_UP = 2;

        /**
         * Called with the position of the first visible row.
         */
        int getPinnedHeaderState(int position);

        /**
         * alpha is 255, or lower while the header is being pushed out.
         */
        void configurePinnedHeader(View header, int position, int alpha);
    }

    private static final int MAX_ALPHA = 255;

    private View mHeaderView;
    /**
     * Set by controlPinnedHeader and read by dispatchDraw to decide whether the header is painted.
     */
    private boolean mHeaderVisible;
    private int mHeaderWidth;
    private int mHeaderHeight;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置固定在顶部的标题 View
     */
    public void setPinnedHeader(View view) {
        mHeaderView = view;
        // The header is drawn over the rows, so the rows must not fade it out at the top.
        setFadingEdgeLength(0);
        // Triggers a new measure and layout so the new header gets a size and a position.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mHeaderView != null) {
            // Measured with the list's own specs, so the header's width follows the list's.
            measureChild(mHeaderView, widthMeasureSpec, heightMeasureSpec);
            mHeaderWidth = mHeaderView.getMeasuredWidth();
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mHeaderView != null) {
            // Reset to the top before the adapter decides; the pushed-up case may move it again.
            mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
            controlPinnedHeader(getFirstVisiblePosition());
        }
    }

    /**
     * 按第一个可见行更新标题：隐藏、固定在顶部，或被下一组的标题往上推
     */
    public void controlPinnedHeader(int position) {
        PinnedHeaderAdapter adapter = getPinnedHeaderAdapter();
        // Without a header, or without an adapter implementing PinnedHeaderAdapter, nothing
        // changes, including mHeaderVisible.
        if (mHeaderView == null || adapter == null) {
            return;
        }
        switch (adapter.getPinnedHeaderState(position)) {
            case PinnedHeaderAdapter.PINNED_HEADER_GONE:
                mHeaderVisible = false;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_VISIBLE:
                adapter.configurePinnedHeader(mHeaderView, position, MAX_ALPHA);
                // Re-laid out only when it has moved, so a header that stays pinned causes no
                // layout work.
                if (mHeaderView.getTop() != 0) {
                    mHeaderView.layout(0, 0, mHeaderWidth, mHeaderHeight);
                }
                mHeaderVisible = true;
                break;
            case PinnedHeaderAdapter.PINNED_HEADER_PUSHED_UP:
                View firstView = getChildAt(0);
                // Before any row is attached there is no edge to follow, so the header keeps its
                // last position.
                if (firstView == null) {
                    break;
                }
                // The last row of a group is leaving: the header moves up with its bottom edge.
                int bottom = firstView.getBottom();
                int y = 0;
                int alpha = MAX_ALPHA;
                // Example: with a 60 px header and the first row's bottom at 45, y is -15 and
                // alpha is 255 * 45 / 60 = 191. At a bottom of 60 or more, the header stays pinned
                // at full alpha.
                if (bottom < mHeaderHeight) {
                    y = bottom - mHeaderHeight;
                    alpha = MAX_ALPHA * (mHeaderHeight + y) / mHeaderHeight;
                }
                adapter.configurePinnedHeader(mHeaderView, position, alpha);
                if (mHeaderView.getTop() != y) {
                    mHeaderView.layout(0, y, mHeaderWidth, mHeaderHeight + y);
                }
                mHeaderVisible = true;
                break;
        }
        // Requests a redraw so dispatchDraw paints or drops the header according to its new state.
        invalidate();
    }

    private PinnedHeaderAdapter getPinnedHeaderAdapter() {
        ListAdapter adapter = getAdapter();
        // ListView wraps its adapter in a HeaderViewListAdapter once header or footer views are
        // added, so the real adapter is taken from inside it.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mHeaderVisible) {
            // Drawn after super so the header lies over the rows.
            drawChild(canvas, mHeaderView, getDrawingTime());
        }
    }
}
