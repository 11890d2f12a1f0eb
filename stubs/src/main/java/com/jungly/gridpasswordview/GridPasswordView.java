/*
 * Stand-in for GridPasswordView (com.jungly.gridpasswordview), which no registry here serves: a
 * field for a 6-digit password, drawn as six boxes with a dot for each digit typed.
 */
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Unlike the library's GridPasswordView, which is a LinearLayout of separate cells with a length
 * set from layout attributes and a password-change listener, this stub is one EditText that draws
 * six cells, and the length is fixed at six.
 */
public class GridPasswordView extends EditText {

    private static final int LENGTH = 6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundDrawable(null);
        setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
    }

    /** The digits typed so far, at most six; never null. */
    public String getPassWord() {
        return getText().toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) getWidth() / LENGTH;
        int digits = getText().length();
        mPaint.setColor(0xffcccccc);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2);
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, mPaint);
        mPaint.setColor(0xff333333);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                mPaint.setColor(0xffcccccc);
                canvas.drawLine(i * cell, 0, i * cell, getHeight(), mPaint);
                mPaint.setColor(0xff333333);
            }
            if (i < digits) {
                canvas.drawCircle(i * cell + cell / 2, getHeight() / 2f,
                        Math.min(cell, getHeight()) / 8, mPaint);
            }
        }
    }
}
