/*
 * Converts between timestamps held as strings and formatted text using the device locale. Server
 * timestamps are in seconds and are multiplied by 1000 before use.
 */
package com.peldevan.android.frame.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具：服务器时间戳为秒（字符串），Java 时间为毫秒
 */
public class DateTool {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm";

    /** 秒级时间戳按 pattern 格式化；空串或非数字返回 "" */
    public static String timestampToStrTime(String timestamp, String pattern) {
        if (Toolkit.isEmpty(timestamp)) {
            return "";
        }
        try {
            // Example: "90" becomes 90000 ms. Surrounding spaces are trimmed, while other
            // non-numeric text gives "".
            return dateToStr(new Date(Long.parseLong(timestamp.trim()) * 1000L), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** 秒级时间戳格式化为 "yyyy-MM-dd HH:mm" */
    public static String timestampToStrTime(String timestamp) {
        return timestampToStrTime(timestamp, DEFAULT_PATTERN);
    }

    /** 毫秒时间按 pattern 格式化；空串或非数字返回 "" */
    public static String timesToStrTime(String millis, String pattern) {
        if (Toolkit.isEmpty(millis)) {
            return "";
        }
        try {
            return dateToStr(new Date(Long.parseLong(millis.trim())), pattern);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** "yyyy-MM-dd HH:mm:ss" 转为毫秒；无法解析时返回 0 */
    public static long strTimeToTimestamp(String time) {
        try {
            // The text is parsed in the device's default time zone, so the same string gives
            // different millisecond values on devices set to different zones.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 当前分钟 "mm" */
    public static String getTime() {
        return dateToStr(new Date(), "mm");
    }

    public static String dateToStr(Date date, String pattern) {
        // A new formatter per call keeps this usable from several threads, since SimpleDateFormat
        // keeps mutable state.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
