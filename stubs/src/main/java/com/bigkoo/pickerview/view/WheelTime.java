/*
 * Stand-in for Android-PickerView 2.x's WheelTime (com.bigkoo.pickerview.view), which no registry
 * here serves: drives the WheelViews with ids year, month, day, hour and min under a given view
 * (layout stub_pickerview_time); getTime() writes the choice in dateFormat's pattern.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WheelTime {

    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final WheelView mYear;
    private final WheelView mMonth;
    private final WheelView mDay;
    private final WheelView mHour;
    private final WheelView mMin;

    public WheelTime(View view, TimePickerView.Type type) {
        mYear = (WheelView) view.findViewById(R.id.year);
        mMonth = (WheelView) view.findViewById(R.id.month);
        mDay = (WheelView) view.findViewById(R.id.day);
        mHour = (WheelView) view.findViewById(R.id.hour);
        mMin = (WheelView) view.findViewById(R.id.min);
        mYear.setItems(range(START_YEAR, END_YEAR));
        mMonth.setItems(range(1, 12));
        mHour.setItems(range(0, 23));
        mMin.setItems(range(0, 59));
        if (type == TimePickerView.Type.YEAR_MONTH_DAY) {
            mHour.setVisibility(View.GONE);
            mMin.setVisibility(View.GONE);
        }
        WheelView.OnItemSelectedListener daysFollow = new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        mYear.setOnItemSelectedListener(daysFollow);
        mMonth.setOnItemSelectedListener(daysFollow);
    }

    /** month counts from 0, as Calendar.MONTH does */
    public void setPicker(int year, int month, int day, int hour, int min) {
        mYear.setCurrentItem(year - START_YEAR);
        mMonth.setCurrentItem(month);
        updateDays();
        mDay.setCurrentItem(day - 1);
        mHour.setCurrentItem(hour);
        mMin.setCurrentItem(min);
    }

    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d",
                START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem() + 1,
                mDay.getCurrentItem() + 1, mHour.getCurrentItem(), mMin.getCurrentItem());
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + mYear.getCurrentItem(), mMonth.getCurrentItem(), 1);
        mDay.setItems(range(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private static List<String> range(int from, int to) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }
}
