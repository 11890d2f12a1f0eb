/*
 * Lets the user pick a hotel check-in day and check-out day on a date wheel and returns both to
 * the calling screen as millisecond timestamps. The radio buttons choose which of the two days the
 * wheel currently sets. The right-hand text view confirms the wheel's date for that day, after
 * checking it against today and against the stored check-in. Commit returns the result only when
 * both days are set and the check-out differs from the check-in.
 */
package com.ixvonor.niubai.ui.index.hotel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.view.WheelTime;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class HoteleChooseTimeAty extends BaseAty {

    private static final String TAG_CANCEL = "cancel";
    private static final String TAG_SUBMIT = "submit";
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private TimePickerView.OnTimeSelectListener timeSelectListener;
    private String startTime, endTime;
    @Bind(R.id.radiobtn_start)
    RadioButton radiobtnStart;
    @Bind(R.id.radiobtn_end)
    RadioButton radiobtnEnd;
    @Bind(R.id.tv_start_time)
    TextView tvStartTime;
    @Bind(R.id.tv_end_time)
    TextView tvEndTime;
    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.year)
    WheelView year;
    @Bind(R.id.month)
    WheelView month;
    @Bind(R.id.day)
    WheelView day;
    @Bind(R.id.hour)
    WheelView hour;
    @Bind(R.id.min)
    WheelView min;
    WheelTime wheelTime;

    // 0 = choosing check-in time, 1 = choosing check-out time
    private int chooseType;

    /**
     * Zero means the day has not been confirmed yet. The commit branch relies on this to detect a
     * missing check-in or check-out.
     */
    private long sTime = 0;
    private long eTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("选择时间");
        initTimtPiceVIew();
    }

    /**
     * Starts the wheel at the current moment. Both labels show prompts until a day is confirmed.
     */
    private void initTimtPiceVIew() {
        Date date = new Date();
        initDate(date);
        Long sDate = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
        tvStartTime.setText("选择入店时间");
        tvEndTime.setText("选择离店时间");

    }


    /**
     * The wheel is built on the timepicker container in year-month-day mode. The calendar fields
     * are read from the given date and passed straight to setPicker, with the month zero-based as
     * Calendar returns it.
     */
    private void initDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        View timepickerview = findViewById(R.id.timepicker);

        wheelTime = new WheelTime(timepickerview, TimePickerView.Type.YEAR_MONTH_DAY);

        calendar.setTimeInMillis(date.getTime());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hour, minute);

    }

    @Override
    public int getLayoutId() {
        return R.layout.hotel_choose_time_aty;
    }

    @Override
    public void initData() {

    }


    @Override
    @OnClick({R.id.radiobtn_start, R.id.radiobtn_end, R.id.tv_right, R.id.tv_commit})
    public void btnClick(View view) {
        // The base class handles the click first, then this switch runs the branch that matches
        // the view id.
        super.btnClick(view);
        switch (view.getId()) {
            // The other radio button is unchecked here by hand so that only one stays selected.
            // chooseType tells the confirm branch which day to set.
            case R.id.radiobtn_start:
                chooseType = 0;
                radiobtnEnd.setChecked(false);
                tvLeft.setText("选择入店时间");

                break;
            case R.id.radiobtn_end:
                chooseType = 1;
                radiobtnStart.setChecked(false);
                tvLeft.setText("选择离开时间");

                break;
            case R.id.tv_right:
                try {
                    // The wheel's selection is read back as text and parsed with the wheel's own
                    // format. A ParseException is only printed, so nothing is stored.
                    Date date = wheelTime.dateFormat.parse(wheelTime.getTime());
                    if (chooseType == 0) {
                        // isOldTime rejects days before today. Today itself is accepted.
                        if (isOldTime(date)) {
                            showToast("入店时间不能为过去时间");
                        } else {
                            // The raw millisecond value is kept for the later checks and for the
                            // result. The label shows the same date in Chinese year-month-day
                            // format.
                            sTime = date.getTime();
                            startTime = DateTool.dateToStr(date, "yyyy年MM月dd日");
                            tvStartTime.setText(startTime);
                        }
                    } else {
                        if (isOldTime(date)) {
                            showToast("离开时间不能为过去时间");
                        } else if ((date.getTime() - sTime) / 60 * 60 * 24 * 1000 < 1) {

                            // An exact millisecond match with the stored check-in gets its own
                            // message. Any other case in this branch reports the check-out as
                            // being before the check-in.
                            if (date.getTime() - sTime == 0) {
                                showToast("离开时间不能与入店时间一样");
                            } else {
                                showToast("离开时间不能在入住时间之前");
                            }


                        } else {
                            endTime = DateTool.dateToStr(date, "yyyy年MM月dd日");
                            eTime = date.getTime();
                            tvEndTime.setText(endTime);
                        }

                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_commit:
                // The zero checks run first, so a missing check-in is reported even when the
                // check-out is also missing.
                if (sTime == 0) {
                    showToast("请选择入店时间");
                } else if (eTime == 0) {
                    showToast("请选择离店时间");
                } else if ((eTime - sTime) / 60 * 60 * 24 * 1000 < 1) {
                    if (eTime - sTime == 0) {
                        showToast("离开时间不能与入店时间一样");
                    } else {
                        showToast("离开时间不能在入店时间之前");
                    }
                } else {


                    // The intent that started this screen is reused to carry the result. Both
                    // timestamps go in as long extras before RESULT_OK is set and the screen
                    // closes.
                    Intent intent = getIntent();
                    intent.putExtra("end_time", eTime);
                    intent.putExtra("start_time", sTime);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    // Compares by calendar day only, ignoring the time of day
    public boolean isOldTime(Date date) {
        // Now and the given date are formatted with the same day-only pattern and compared as
        // numbers. A negative difference means the date's day string comes before today's, so any
        // time later on the same day counts as not old.
        String nowTime = DateTool.timesToStrTime(new Date().getTime() + "", "yyyyMMdd");
        String newTime = DateTool.timesToStrTime(date.getTime() + "", "yyyyMMdd");
        boolean bol = Double.parseDouble(newTime) - Double.parseDouble(nowTime) < 0;
        return bol;

    }
}
