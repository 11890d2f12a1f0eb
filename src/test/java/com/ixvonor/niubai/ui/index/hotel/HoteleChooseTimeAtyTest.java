/*
 * Drives the hotel date screen: confirms the untouched wheels as the start date, switches to the
 * end date, drags the year wheel up one row and confirms again, then commits. Both shown dates are
 * checked as text, and the result intent is checked to hold an end time exactly one calendar year
 * after its start time.
 */
package com.ixvonor.niubai.ui.index.hotel;

import static com.ixvonor.niubai.StandIn.click;
import static com.ixvonor.niubai.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Check-in and check-out dates come from the date wheels: today as check-in, the year wheel
 * dragged one row for check-out, and both times go back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class HoteleChooseTimeAtyTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void datesChosenOnTheWheelsReachTheScreenAndTheResult() {
        HoteleChooseTimeAty aty = open(HoteleChooseTimeAty.class, new Intent());
        // The zero-padded pattern makes this an exact text match with what the screen prints, so
        // both dates must be written in this same form.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        Calendar day = Calendar.getInstance();

        // Nothing has moved yet, so confirming writes the wheels' starting day, expected to be
        // today, into the start field.
        click(aty, R.id.tv_right);
        assertEquals(format.format(day.getTime()), aty.tvStartTime.getText().toString());

        // The end radio button must be chosen before the drag so the next confirm writes the end
        // field instead of overwriting the start.
        click(aty, R.id.radiobtn_end);
        dragUpOneRow(aty.year);
        click(aty, R.id.tv_right);
        // One row up on the year wheel is expected to be the next year, so the expected end date
        // is today plus one year.
        day.add(Calendar.YEAR, 1);
        assertEquals(format.format(day.getTime()), aty.tvEndTime.getText().toString());

        click(aty, R.id.tv_commit);
        ShadowActivity shadow = shadowOf(aty);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(result.getLongExtra("start_time", 0));
        // The two extras are compared to the millisecond, so the end time must keep the start's
        // time of day with only the year moved on; a missing extra reads as 0.
        start.add(Calendar.YEAR, 1);
        assertEquals(start.getTimeInMillis(), result.getLongExtra("end_time", 0));
    }

    /** One row of the wheel: its text is 18sp, its rows 2.2 times that. */
    private static void dragUpOneRow(View wheel) {
        // The row height in pixels is 18sp scaled by the display metrics, times 2.2; at a scale of
        // 1.0 that is 18 × 2.2 = 39.6 px.
        float row = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                wheel.getResources().getDisplayMetrics()) * 2.2f;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN at the centre, a MOVE 50 ms later one row higher (smaller y), then UP at the same
        // point, so the finger travels up exactly one row.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - row, 0));
    }
}
