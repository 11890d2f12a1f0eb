/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves.
 * Written from the app's caller (frame/alipay/AliPay). Alipay is a billing service and is not
 * rebuilt: nothing is paid, and every pay answers unpaid, so the app takes its
 * payment-failed path.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The status Alipay gives when the payment was not made; only 9000 means paid. */
    private static final String UNPAID = "4000";

    public PayTask(Activity activity) {
    }

    /**
     * Takes the signed order string; called off the main thread. Answers, in Alipay's result
     * form, that the order was not paid.
     */
    public String pay(String orderInfo) {
        return "resultStatus={" + UNPAID + "};memo={支付宝不可用，订单未支付};result={}";
    }

    public String getVersion() {
        return "stand-in";
    }
}
