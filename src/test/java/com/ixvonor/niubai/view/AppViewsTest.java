/*
 * Exercises SideBar and NoticeView inside the screens that hold them, handing each screen its data
 * directly while StandIn refuses requests. The city list is filled through
 * IndexAddressAty.onSuccess, and the sidebar is laid out by hand and touched at a chosen height.
 * The notice line is filled with a parsed notice list through UnitaryIndexAty.intoActivity, and
 * the flipping view's rows are then read.
 */
package com.ixvonor.niubai.view;

import static com.ixvonor.niubai.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.domain.IndexAddressInfo;
import com.ixvonor.niubai.domain.NoticeInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexAddressAty;
import com.ixvonor.niubai.ui.snatch.UnitaryIndexAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's own views through the screens that use them: the letter bar moves the city list, the
 * notice line shows masked winners and scrolls.
 */
@RunWith(RobolectricTestRunner.class)
public class AppViewsTest {

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // With the screens' own requests failing, only the JSON the tests pass in reaches the
        // views.
        StandIn.serverUnreachable(); // the screens' own first requests fail
    }

    @Test
    public void touchingALetterMovesTheCityListToItsFirstCity() {
        IndexAddressAty aty = open(IndexAddressAty.class, null);
        // The reply is passed as the success handler would receive it, with 1 as the second
        // argument: five cities under the letters B, J and L.
        aty.onSuccess("{\"flag\":\"success\",\"message\":\"\",\"data\":["
                + "{\"region_id\":\"1\",\"region_name\":\"北京市\",\"letter\":\"B\"},"
                + "{\"region_id\":\"2\",\"region_name\":\"保定市\",\"letter\":\"B\"},"
                + "{\"region_id\":\"3\",\"region_name\":\"金昌市\",\"letter\":\"J\"},"
                + "{\"region_id\":\"4\",\"region_name\":\"济南市\",\"letter\":\"J\"},"
                + "{\"region_id\":\"5\",\"region_name\":\"兰州市\",\"letter\":\"L\"}]}", 1);
        SideBar sideBar = (SideBar) aty.findViewById(R.id.m_sidrbar);
        TextView bubble = (TextView) aty.findViewById(R.id.tv_dialog);
        ListView list = (ListView) aty.findViewById(R.id.lv_address);
        // Laid out by hand at 30 px wide and 270 px tall because no layout pass runs, and 270 / 27
        // gives the 10 px cells.
        sideBar.layout(0, 0, 30, 270);

        // 27 cells of 10 px: "J" is the tenth
        touch(sideBar, MotionEvent.ACTION_DOWN, 95);
        // The bubble shows the touched letter and turns visible on the touch itself.
        assertEquals("J", bubble.getText().toString());
        assertEquals(View.VISIBLE, bubble.getVisibility());
        // The list moves only after the main looper runs, so the looper is idled before the
        // selection is read; 金昌市 is the first city under J.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("金昌市", ((IndexAddressInfo) list.getSelectedItem()).getRegion_name());

        touch(sideBar, MotionEvent.ACTION_UP, 95);
        // Lifting the finger hides the bubble as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, bubble.getVisibility());
    }

    @Test
    public void noticeLineShowsMaskedWinnersAndScrolls() {
        UnitaryIndexAty aty = open(UnitaryIndexAty.class, null);
        List<NoticeInfo> notices = JSON.parseArray("["
                + "{\"account\":\"13812345678\",\"goods_name\":\"手机\",\"w_g_id\":\"3\"},"
                + "{\"account\":\"13900001111\",\"goods_name\":\"耳机\",\"w_g_id\":\"0\"}]", NoticeInfo.class);
        aty.intoActivity(notices, 0);

        NoticeView noticeView = (NoticeView) aty.findViewById(R.id.notice_view);
        // One child row per notice.
        assertEquals(2, noticeView.getChildCount());
        // The account keeps its first three and last four digits, so 13812345678 becomes
        // 138****5678, followed directly by the goods name.
        assertEquals("恭喜：138****5678手机", text(noticeView.getChildAt(0)));
        assertEquals("恭喜：139****1111耳机", text(noticeView.getChildAt(1)));
        assertTrue(noticeView.isFlipping());
    }

    private static String text(View row) {
        return ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
    }

    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        // Down and event time are both now with meta state 0, and x = 15 is the middle of the 30
        // px bar.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 15, y, 0));
    }
}
