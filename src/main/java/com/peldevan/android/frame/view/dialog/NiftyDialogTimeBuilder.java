/*
 * Shows a DateTimePicker inside a NiftyDialogBuilder and tracks the chosen moment in a Calendar.
 * The picker's change listener copies each new year, month, day, hour and minute into that
 * Calendar with seconds cleared. The confirm button passes that time in milliseconds to the
 * callback set by setComfirmBtnClick.
 */
package com.peldevan.android.frame.view.dialog;

import android.content.Context;

import com.peldevan.android.frame.view.numberpicker.DateTimePicker;

import java.util.Calendar;

/**
 * 自定义日常时间选择对话框
 */
public class NiftyDialogTimeBuilder {
    private Context context;
    private OnDateTimeSetListener mOnDateTimeSetListener;
    private NiftyDialogBuilder builder;
    private Calendar mDate = Calendar.getInstance();
    private DateTimePicker mDateTimePicker;

    public NiftyDialogTimeBuilder(Context context, long date) {
        this.context = context;
        builder = new NiftyDialogBuilder(context);

        mDateTimePicker = new DateTimePicker(context, date);
        builder.setND_AddCustomView(mDateTimePicker);
        mDateTimePicker.setOnDateTimeChangedListener(new DateTimePicker.OnDateTimeChangedListener() {
            public void onDateTimeChanged(DateTimePicker view, int year, int month, int day, int hour, int minute) {
                mDate.set(Calendar.YEAR, year);
                mDate.set(Calendar.MONTH, month);
                mDate.set(Calendar.DAY_OF_MONTH, day);
                mDate.set(Calendar.HOUR_OF_DAY, hour);
                mDate.set(Calendar.MINUTE, minute);
                // Seconds are zeroed so a picked time lands on a whole minute; milliseconds are
                // not cleared here.
                mDate.set(Calendar.SECOND, 0);
            }
        });

        // Until the picker reports a change, confirming returns the given date unchanged, seconds
        // included.
        mDate.setTimeInMillis(date);
    }

    public NiftyDialogBuilder getNiftyDialogBuilder() {
        return builder;
    }

    public void show() {
        builder.show();
    }

    public interface OnDateTimeSetListener {
        void OnDateTimeSet(long selectedDate);
    }

    /**
     * The handler reads mDate only when clicked, so it reports the latest picker state rather than
     * the state at registration.
     */
    public void setComfirmBtnClick(OnDateTimeSetListener callBack) {
        mOnDateTimeSetListener = callBack;
        builder.setND_ConfirmBtnClick(new NiftyDialogBuilder.DialogBtnCallBack() {
            public void dialogBtnOnClick() {
                if (mOnDateTimeSetListener != null) {
                    mOnDateTimeSetListener.OnDateTimeSet(mDate.getTimeInMillis());
                }
            }
        });
    }
}
