/*
 * Drives the app's handling of tapped notifications by sending the push library's broadcast
 * actions to the Robolectric application and reading which activities were then started. tap()
 * sends one notification-opened broadcast with a JSON extras string, idles the main looper so the
 * receiver runs, then drains the application's started-activity queue into a comma-joined list of
 * short class names. Since each tap drains that queue, later taps in one test never see earlier
 * intents. Routing is checked by user_type and merchant_type, with extras that are not JSON, with
 * a notification received but not tapped, and by loading the screen a push opens.
 */
package com.ixvonor.niubai.jpush;

import static com.ixvonor.niubai.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.mine.MessageDetailsAty;
import com.ixvonor.niubai.ui.mystore.OrderMangerAty;
import com.ixvonor.niubai.ui.order.GoodOrderAty;
import com.ixvonor.niubai.ui.order.TakeOrderAty;
import com.ixvonor.niubai.ui.setting.AboutMeAty;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tapping a push notification (jobs.md M): the broadcast the push service sends, routed by MyReceiver. */
@RunWith(RobolectricTestRunner.class)
public class PushTapsTest {
    private Application app;

    @Before
    public void setUp() {
        StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Taps a notification carrying these extras; returns the class names started, the last first. */
    private String tap(String extras) {
        // Broadcast delivery is queued on the main looper, so nothing has started until the idle
        // call that follows.
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder started = new StringBuilder();
        // With nothing started the loop adds nothing and the result is the empty string, which the
        // "not json" case expects.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.append(started.length() == 0 ? "" : ",").append(i.getComponent().getShortClassName());
        }
        return started.toString();
    }

    private static String name(Class<?> cls) {
        // For example, com.ixvonor.niubai.ui.order.GoodOrderAty becomes .order.GoodOrderAty, the
        // form getShortClassName gives when the component's package is com.ixvonor.niubai.ui.
        return cls.getName().replace("com.ixvonor.niubai.ui", "");
    }

    @Test
    public void pushArticleOpensItsDetails() {
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"user_type\":\"3\",\"goods_type\":\"1\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // the article, over the app's main screen, as nothing of the app was open
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Two intents come out of one tap: the details screen first, then the main screen.
        assertEquals(MessageDetailsAty.class.getName(), intent.getComponent().getClassName());
        assertEquals(MainViewPageAty.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The details screen is opened with the very intent the receiver built, so it loads
        // whatever that intent's extras ask for.
        MessageDetailsAty details = open(MessageDetailsAty.class, intent);
        TextView title = (TextView) details.findViewById(R.id.tv_title);
        // The loading view is checked only after the title arrives, so a hidden loader means the
        // first load finished, not that it never began.
        StandIn.waitUntil("article", () -> "新店开业".equals(title.getText().toString()));
        assertEquals(View.GONE, details.findViewById(com.peldevan.android.frame.R.id.frame_loading_view).getVisibility());
    }

    @Test
    public void routesByUserAndMerchantType() {
        // No screen of the app exists yet, so the main screen follows the target, as in the
        // article case.
        assertEquals(name(GoodOrderAty.class) + "," + name(MainViewPageAty.class), tap("{\"user_type\":\"1\",\"merchant_type\":\"1\"}"));
        // with a screen of the app open, only the target opens
        Robolectric.buildActivity(AboutMeAty.class).setup();
        // merchant_type 2 and a missing merchant_type both lead to TakeOrderAty, while
        // merchant_type 1 led to GoodOrderAty.
        assertEquals(name(TakeOrderAty.class), tap("{\"user_type\":\"1\",\"merchant_type\":\"2\"}"));
        assertEquals(name(TakeOrderAty.class), tap("{\"user_type\":\"1\"}"));
        assertEquals(name(OrderMangerAty.class), tap("{\"user_type\":\"2\"}"));
        // An unknown user_type falls back to the main screen alone.
        assertEquals(name(MainViewPageAty.class), tap("{\"user_type\":\"9\"}"));
        // Extras that are not JSON start nothing.
        assertEquals("", tap("not json"));
        // a notification that arrives but is not tapped opens nothing
        app.sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"user_type\":\"2\"}"));
        shadowOf(Looper.getMainLooper()).idle();
        // The last tap drained the queue, so a null here shows that the received broadcast started
        // nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
