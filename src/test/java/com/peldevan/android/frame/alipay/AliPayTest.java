/*
 * Runs AliPay with no keys and waits for its callback, then calls WeChatPay and checks the toast
 * it shows. The callback appends its outcome to a StringBuilder, and a loop polls that builder
 * while idling the main looper, with a ten-second real-time limit.
 */
package com.peldevan.android.frame.alipay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peldevan.android.frame.pay.wxpay.WeChatPay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** With no merchant keys configured, both pay ways end unpaid instead of crashing. */
@RunWith(RobolectricTestRunner.class)
public class AliPayTest {

    @Test
    public void payWithoutKeysEndsUnpaid() throws Exception {
        // The StringBuilder lets the anonymous callback record its result through a final local;
        // if two callbacks fired, their texts would join and the equality below would fail.
        final StringBuilder outcome = new StringBuilder();
        new AliPay("支付订单", "支付", "12.50", "201601010001", new AliPay.AliPayCallBack() {
            public void onComplete() {
                outcome.append("paid");
            }

            public void onProcessing() {
                outcome.append("processing");
            }

            public void onFailure() {
                outcome.append("unpaid");
            }
        }).pay();
        // The idle only runs what is already queued on the main looper, so the loop polls in real
        // time and stops on a result or after 10000 ms, letting a missing callback fail the
        // assertion instead of hanging.
        long deadline = System.currentTimeMillis() + 10000;
        while (outcome.length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("unpaid", outcome.toString());

        new WeChatPay(RuntimeEnvironment.getApplication()).pay("支付订单", "12.50", "201601010001", "http://www.shop.example/notify");
        // The toast is read right after pay, so WeChatPay must show it before returning.
        assertEquals("微信支付暂不可用", ShadowToast.getTextOfLatestToast());
    }
}
