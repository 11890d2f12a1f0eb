package com.peldevan.android.frame.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevan.android.frame.R;

/**
 * 加减数量按钮。子类在 setLayoutId 中给出布局，布局里用 id frame_select_num_down（减）、
 * frame_select_num_up（加）和 frame_select_num（数量，TextView）
 */
public abstract class SelectNumberButtonBase extends LinearLayout implements View.OnClickListener {
    private TextView mTvNumber;
    private int mMinNumber = 0;
    private int mNumber;
    private NumberButtonListener mListener;

    public interface NumberButtonListener {
        /** 数量每次变化时回调新的数量 */
        void btnNumber(String num);
    }

    public SelectNumberButtonBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(setLayoutId(), this);
        mTvNumber = findViewById(R.id.frame_select_num);
        findViewById(R.id.frame_select_num_down).setOnClickListener(this);
        findViewById(R.id.frame_select_num_up).setOnClickListener(this);
        setNumber(mMinNumber);
    }

    public abstract int setLayoutId();

    public void setMinNumber(int minNumber) {
        mMinNumber = minNumber;
        if (mNumber < minNumber) {
            setNumber(minNumber);
        }
    }

    public void setNumberButtonListener(NumberButtonListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.frame_select_num_down && mNumber > mMinNumber) {
            setNumber(mNumber - 1);
        } else if (id == R.id.frame_select_num_up) {
            setNumber(mNumber + 1);
        } else {
            return;
        }
        if (mListener != null) {
            mListener.btnNumber(String.valueOf(mNumber));
        }
    }

    public void setNumber(int number) {
        mNumber = number;
        mTvNumber.setText(String.valueOf(number));
    }
}
