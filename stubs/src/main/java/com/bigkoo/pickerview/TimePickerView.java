/*
 * Stand-in for Android-PickerView 2.x's TimePickerView (com.bigkoo.pickerview), which no
 * registry here serves: date wheels in a bottom dialog; confirm reports the chosen Date.
 */
package com.bigkoo.pickerview;

import android.content.Context;

import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.WheelTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    /**
     * Only YEAR_MONTH_DAY exists in this stub. The library's Type also has ALL and other layouts.
     */
    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final WheelTime mWheelTime;
    private OnTimeSelectListener mListener;

    public TimePickerView(Context context, Type type) {
        super(context, R.layout.stub_pickerview_time);
        mWheelTime = new WheelTime(getWheels(), type);
        setTime(new Date());
    }

    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mWheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSubmit() {
        if (mListener != null) {
            try {
                mListener.onTimeSelect(WheelTime.dateFormat.parse(mWheelTime.getTime()));
            } catch (ParseException e) {
                // getTime always writes dateFormat's pattern
                throw new IllegalStateException(e);
            }
        }
    }
}
