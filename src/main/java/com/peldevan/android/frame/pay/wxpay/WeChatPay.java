/*
 * Starts a WeChat Pay app payment. pay reads the merchant settings, builds a signed unified-order
 * XML request and posts it. On success it takes prepay_id from the reply, signs a second parameter
 * set and hands a PayReq to the WeChat client. Both parameter sets live in TreeMaps, so keys come
 * out in name order for both the MD5 signature and the XML. Failures end in a toast only; nothing
 * is returned to the caller.
 */
package com.peldevan.android.frame.pay.wxpay;

import android.content.Context;
import android.widget.Toast;

import com.peldevan.android.frame.utils.Toolkit;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 微信 APP 支付：向微信支付统一下单取得 prepay_id，再由微信客户端完成支付。
 * 商户参数从 config.properties 读取（WX_APP_ID、WX_MCH_ID、WX_API_KEY）；没有配置或没有安装微信时
 * 只提示，订单保持未支付。支付结果由调用者回到页面后向服务器查询。
 */
public class WeChatPay {
    private static final String UNIFIED_ORDER_URL = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    private final Context mContext;

    public WeChatPay(Context context) {
        mContext = context;
    }

    /**
     * @param totalFee 金额，单位元
     */
    public void pay(String body, String totalFee, String outTradeNo, String notifyUrl) {
        final String appId = Toolkit.getConfigProperties("WX_APP_ID");
        final String mchId = Toolkit.getConfigProperties("WX_MCH_ID");
        final String apiKey = Toolkit.getConfigProperties("WX_API_KEY");
        if (Toolkit.isEmpty(appId) || Toolkit.isEmpty(mchId) || Toolkit.isEmpty(apiKey)) {
            showToast("微信支付暂不可用");
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(mContext, appId, false);
        if (!api.isWXAppInstalled()) {
            showToast("请先安装微信");
            return;
        }
        // Registration with the app id happens before any request is sent.
        api.registerApp(appId);

        Map<String, String> order = new TreeMap<String, String>();
        order.put("appid", appId);
        order.put("mch_id", mchId);
        order.put("nonce_str", nonce());
        order.put("body", body);
        order.put("out_trade_no", outTradeNo);
        // 元转为分
        order.put("total_fee", new BigDecimal(totalFee).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.put("spbill_create_ip", "127.0.0.1");
        order.put("notify_url", notifyUrl);
        order.put("trade_type", "APP");
        // The signature is computed before the sign key is added, so it covers every other field;
        // the TreeMap then places sign in name order among them.
        order.put("sign", sign(order, apiKey));
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> e : order.entrySet()) {
            // Values are wrapped in CDATA, so characters such as < or & in the body text need no
            // escaping inside the element.
            xml.append('<').append(e.getKey()).append("><![CDATA[").append(e.getValue()).append("]]></")
                    .append(e.getKey()).append('>');
        }
        xml.append("</xml>");

        RequestParams params = new RequestParams(UNIFIED_ORDER_URL);
        params.setBodyContent(xml.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // An empty prepay_id means the order failed; the toast shows err_code_des when
                // present, else return_msg.
                String prepayId = xmlValue(result, "prepay_id");
                if (Toolkit.isEmpty(prepayId)) {
                    String message = xmlValue(result, "err_code_des");
                    showToast(Toolkit.isEmpty(message) ? xmlValue(result, "return_msg") : message);
                    return;
                }
                Map<String, String> pay = new TreeMap<String, String>();
                pay.put("appid", appId);
                pay.put("partnerid", mchId);
                pay.put("prepayid", prepayId);
                pay.put("package", "Sign=WXPay");
                // Nonce and timestamp are drawn once and read back from the map, so the PayReq
                // carries exactly the values that were signed. The timestamp is in seconds.
                pay.put("noncestr", nonce());
                pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                PayReq req = new PayReq();
                req.appId = appId;
                req.partnerId = mchId;
                req.prepayId = prepayId;
                req.packageValue = pay.get("package");
                req.nonceStr = pay.get("noncestr");
                req.timeStamp = pay.get("timestamp");
                req.sign = sign(pay, apiKey);
                api.sendReq(req);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                showToast("微信支付下单失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    private static String nonce() {
        // Hex of a random long followed by hex of System.nanoTime, up to 32 hex characters in all.
        return Long.toHexString(new Random().nextLong()) + Long.toHexString(System.nanoTime());
    }

    /** 微信支付签名：按键名排序的 k=v&...&key=API密钥 的 MD5，大写 */
    private static String sign(Map<String, String> params, String apiKey) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            // Empty values are left out of the signed string. Example: {appid=a, body=, mch_id=m}
            // signs "appid=a&mch_id=m&key=" followed by the API key.
            if (!Toolkit.isEmpty(e.getValue())) {
                sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
            }
        }
        sb.append("key=").append(apiKey);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte is masked to 0–255 and written as two uppercase hex digits, giving 32
                // characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String xmlValue(String xml, String name) {
        // The CDATA wrapper is optional and the lazy group stops at the first closing tag.
        // Example: "<prepay_id><![CDATA[wx1]]></prepay_id>" yields "wx1", and a missing element
        // yields "".
        Matcher m = Pattern.compile("<" + name + ">(?:<!\\[CDATA\\[)?(.*?)(?:\\]\\]>)?</" + name + ">").matcher(xml);
        return m.find() ? m.group(1) : "";
    }
}
