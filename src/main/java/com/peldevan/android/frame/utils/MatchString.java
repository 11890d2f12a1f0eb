/*
 * Checks strings against precompiled patterns for digits only and for email form; null never
 * matches.
 */
package com.peldevan.android.frame.utils;

import java.util.regex.Pattern;

/**
 * 字符串格式校验
 */
public class MatchString {
    /**
     * The + needs at least one digit, so "" is not numeric.
     */
    private static final Pattern NUMERIC = Pattern.compile("^[0-9]+$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    /** 全部是数字 */
    public static boolean isNumeric(String str) {
        return str != null && NUMERIC.matcher(str).matches();
    }

    public static boolean isEmail(String str) {
        return str != null && EMAIL.matcher(str).matches();
    }
}
