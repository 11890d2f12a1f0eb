/*
 * Rounds a double to two decimal places and returns it as text.
 */
package com.peldevan.android.frame.utils;

import java.math.BigDecimal;

public class NumberFormatUtil {

    /** 保留两位小数（四舍五入），如 12.5 -> "12.50" */
    public static String keepPointTwo(double number) {
        // Going through String.valueOf uses the shortest decimal form, so 2.675 rounds to "2.68"
        // instead of rounding its binary value.
        return new BigDecimal(String.valueOf(number)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
