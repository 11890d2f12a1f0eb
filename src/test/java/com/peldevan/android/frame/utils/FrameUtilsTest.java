/*
 * Pins rules of Toolkit.isMobile, DateTool's conversions between Unix seconds, milliseconds and
 * text, NumberFormatUtil's two-decimal text, and SPUtils with UserInfoManger's login flag in
 * preferences. The date checks run with the default time zone set to GMT+8, and the old zone is
 * restored afterwards.
 */
package com.peldevan.android.frame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.peldevan.android.frame.manger.UserInfoManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

/** Rules of the framework's utilities that login, orders and lists rest on. */
@RunWith(RobolectricTestRunner.class)
public class FrameUtilsTest {

    @Test
    public void mobileNumbersDatesAndPrices() {
        // Eleven digits starting 13 or 19 pass; a 12 prefix, ten or twelve digits, a letter, or
        // null all give false, and null does so without throwing.
        assertTrue(Toolkit.isMobile("13800138000"));
        assertTrue(Toolkit.isMobile("19912345678"));
        assertFalse(Toolkit.isMobile("12800138000"));
        assertFalse(Toolkit.isMobile("1380013800"));
        assertFalse(Toolkit.isMobile("138001380001"));
        assertFalse(Toolkit.isMobile("1380013800a"));
        assertFalse(Toolkit.isMobile(null));

        TimeZone saved = TimeZone.getDefault();
        // The zone changes inside try/finally, so later tests get back the default they started
        // with even when an assertion here fails.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+8"));
        try {
            // server times are Unix seconds, Java times milliseconds
            assertEquals("2023-11-15 06:13:20", DateTool.timestampToStrTime("1700000000", "yyyy-MM-dd HH:mm:ss"));
            // The same seconds with a shorter pattern keep only month, day, hour and minute.
            assertEquals("11-15 06:13", DateTool.timestampToStrTime("1700000000", "MM-dd HH:mm"));
            // The one-argument form gives a date and a time split by a space, and only the date
            // part is checked.
            assertEquals("2023-11-15", DateTool.timestampToStrTime("1700000000").split(" ")[0]);
            // An empty timestamp gives an empty string rather than a parse failure.
            assertEquals("", DateTool.timestampToStrTime("", "yyyy-MM-dd"));
            // timesToStrTime takes milliseconds: 1700000000 s × 1000 = 1700000000000 ms, so it
            // lands on the same day as the checks above.
            assertEquals("11月15日", DateTool.timesToStrTime("1700000000000", "MM月dd日"));
            // Parsing the full text back gives milliseconds, the seconds above times 1000.
            assertEquals(1700000000000L, DateTool.strTimeToTimestamp("2023-11-15 06:13:20"));
        } finally {
            TimeZone.setDefault(saved);
        }

        // 12.5 is padded to two decimals, 12.50.
        assertEquals("12.50", NumberFormatUtil.keepPointTwo(12.5));
    }

    @Test
    public void preferencesKeepTheirTypesAndTheLoginFlag() {
        Context context = RuntimeEnvironment.getApplication();
        SPUtils sp = new SPUtils(context, "loginInfo");
        // With nothing stored, get returns the default in the default's type.
        assertEquals(false, sp.get("isRemaeber", false));
        assertEquals("{}", sp.get("userInfo", "{}"));
        sp.put("isRemaeber", true);
        sp.put("account", "13800138000");
        sp.put("count", 3);
        assertEquals(true, sp.get("isRemaeber", false));
        assertEquals("13800138000", sp.get("account", ""));
        // Each get returns the type of its default: Boolean, String or Integer.
        assertEquals(3, sp.get("count", 0));
        // another file does not see them
        assertEquals("", new SPUtils(context, "userConfig").get("account", ""));

        // isLogin starts false and then follows setIsLogin both ways.
        assertFalse(UserInfoManger.isLogin(context));
        UserInfoManger.setIsLogin(context, true);
        assertTrue(UserInfoManger.isLogin(context));
        UserInfoManger.setIsLogin(context, false);
        assertFalse(UserInfoManger.isLogin(context));
    }
}
