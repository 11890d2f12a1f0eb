/*
 * Converts dp and sp to pixels with the current display metrics, and reports the display size in
 * pixels.
 */
package com.peldevan.android.frame.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * 尺寸换算与屏幕宽高
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // The float result is truncated; for example, 3 dp at density 1.5 is 4.5 and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int sp2px(Context context, float sp) {
        // sp also applies the user's font scale setting.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
