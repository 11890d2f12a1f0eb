/*
 * Stand-in for Android-PickerView 2.x's WheelView (com.bigkoo.pickerview.lib), which no registry
 * here serves: a vertical wheel of items, dragged up or down; the row in the middle is the
 * chosen one. Items that are IPickerViewData show getPickerViewText(), others toString().
 */
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Collections;
import java.util.List;

public class WheelView extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private List<?> mItems = Collections.emptyList();
    private int mCurrent;
    private boolean mCyclic;
    private OnItemSelectedListener mListener;
    private float mOffset;
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mItemHeight = mPaint.getTextSize() * 2.2f;
    }

    public void setItems(List<?> items) {
        mItems = items == null ? Collections.emptyList() : items;
        mCurrent = Math.max(0, Math.min(mCurrent, mItems.size() - 1));
        invalidate();
    }

    public void setCurrentItem(int index) {
        mCurrent = Math.max(0, Math.min(index, mItems.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrent;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mItemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - mItemHeight / 2, getWidth(), centerY - mItemHeight / 2, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2, getWidth(), centerY + mItemHeight / 2, mPaint);
        int size = mItems.size();
        float textShift = (mPaint.ascent() + mPaint.descent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = mCurrent + i;
            if (mCyclic && size > 0) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            mPaint.setColor(i == 0 ? 0xff222222 : 0xffaaaaaa);
            canvas.drawText(label(mItems.get(index)), getWidth() / 2f,
                    centerY + i * mItemHeight + mOffset - textShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                // dragging down brings the earlier items to the middle
                while (mOffset > mItemHeight / 2 && canMove(-1)) {
                    move(-1);
                    mOffset -= mItemHeight;
                }
                while (mOffset < -mItemHeight / 2 && canMove(1)) {
                    move(1);
                    mOffset += mItemHeight;
                }
                if ((mOffset > 0 && !canMove(-1)) || (mOffset < 0 && !canMove(1))) {
                    mOffset = 0;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This stub has no fling and no snap animation: letting go drops any partial
                // offset at once. The library's wheel flings and eases to the nearest row.
                mOffset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean canMove(int step) {
        int size = mItems.size();
        return size > 0 && (mCyclic || (mCurrent + step >= 0 && mCurrent + step < size));
    }

    private void move(int step) {
        int size = mItems.size();
        mCurrent = ((mCurrent + step) % size + size) % size;
        if (mListener != null) {
            // In this stub the listener hears every row the wheel passes during a drag. The
            // library calls it once, after the wheel stops.
            mListener.onItemSelected(mCurrent);
        }
    }

    private static String label(Object item) {
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : String.valueOf(item);
    }
}
