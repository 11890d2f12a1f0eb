/*
 * A vertical index strip of 26 letters plus '#'. The view's height is split into equal cells and
 * each touch is mapped to the cell under the finger; each new cell fires the listener and shows
 * its letter in the optional dialog TextView. mChoose links touch and drawing: onDraw highlights
 * the chosen cell, and lifting the finger resets it and hides the dialog.
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 城市列表右侧的 A-Z 字母条：按下或滑过某个字母时通知监听者，并在 TextView 里放大显示该字母
 */
public class SideBar extends View {

    /**
     * Array order is drawing order from the top: index 0 is the top cell and '#' is the bottom
     * one.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener mListener;
    private TextView mTextDialog;
    /**
     * 当前按住的字母，-1 表示没有
     */
    private int mChoose = -1;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按住时显示当前字母的 TextView
     */
    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a height of 540 gives cells of 20 px and text of 14 px, unless 80% of the width
        // is smaller.
        float cellHeight = (float) getHeight() / LETTERS.length;
        mPaint.setTextSize(Math.min(cellHeight * 0.7f, getWidth() * 0.8f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? Color.parseColor("#3399FF") : Color.GRAY);
            mPaint.setFakeBoldText(i == mChoose);
            // Centered horizontally, with the baseline at 0.8 of the cell so each letter sits
            // inside its own cell.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cellHeight * (i + 0.8f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps y to a cell: y 100 on a 540 px bar gives 100 / 540 * 27 = 5, the letter F. The cast
        // truncates toward zero, so a point just above the top still maps to A, while drags
        // further out give indexes that are filtered below.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the choice lets the next touch on the same letter fire the listener
                // again.
                mChoose = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                setBackgroundColor(Color.parseColor("#22000000"));
                // The listener fires only when the finger enters a different cell, not on every
                // move event.
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    if (mTextDialog != null) {
                        mTextDialog.setText(LETTERS[index]);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
        invalidate();
        // Consuming every event, including the down, is what keeps move and up events coming to
        // this view.
        return true;
    }
}
