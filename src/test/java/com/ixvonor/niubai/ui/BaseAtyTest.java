package com.ixvonor.niubai.ui;

import static com.ixvonor.niubai.StandIn.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.ixvonor.niubai.StandIn;
import com.ixvonor.niubai.ui.setting.UserAgreementAty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * The base activity through a real screen: layout, binding and initData run before the automatic
 * first request; a failed first load shows the error page, whose button requests again; a server
 * error toasts the server's message.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseAtyTest {

    @Test
    public void firstLoadFailureShowsErrorPageAndServerErrorsAreToasted() throws Exception {
        StandIn.start();
        StandIn.serverUnreachable();

        Intent intent = new Intent().putExtra("type", "userAgreement");
        // initData uses the WebView bound in initViews; requestData sends the request
        UserAgreementAty aty = open(UserAgreementAty.class, intent);
        assertEquals("用户协议", aty.mActionBar.getTitle());
        View loading = aty.findViewById(com.peldevan.android.frame.R.id.frame_loading_view);
        View error = aty.findViewById(com.peldevan.android.frame.R.id.frame_error_group);

        waitUntilVisible(error);
        assertEquals(View.GONE, loading.getVisibility());

        // retry: the loading page shows and the request goes out again
        aty.findViewById(com.peldevan.android.frame.R.id.frame_error_retry).performClick();
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());
        waitUntilVisible(error);

        aty.onSuccess("{\"flag\":\"success\",\"message\":\"\",\"data\":{\"content\":\"<p>协议</p>\"}}", 1);
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, error.getVisibility());

        // a later server error keeps the page and toasts the server's message
        aty.showLoadingDialog();
        aty.onError("{\"flag\":\"error\",\"message\":\"文章不存在\",\"data\":\"\"}", 1);
        assertEquals("文章不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, error.getVisibility());
        int toasts = ShadowToast.shownToastCount();
        aty.isShowToast = false;
        aty.onError("{\"flag\":\"error\",\"message\":\"没有更多\",\"data\":\"\"}", 2);
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    private static void waitUntilVisible(View view) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (view.getVisibility() != View.VISIBLE && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("error page not shown in time", view.getVisibility() == View.VISIBLE);
    }
}
