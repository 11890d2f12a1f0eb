/*
 * Signs order content with an RSA private key given as Base64 PKCS#8 text and returns the
 * signature as Base64 without line breaks, or "" on any failure.
 */
package com.peldevan.android.frame.alipay;

import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * 订单信息的 RSA 签名（SHA1withRSA，PKCS8 私钥，Base64）
 */
public class SignUtils {

    /** 签名；没有配置私钥或私钥无效时返回 ""，支付随后以失败结束 */
    public static String sign(String content, String privateKey) {
        if (privateKey == null || privateKey.length() == 0) {
            Log.e("SignUtils", "no private key configured");
            return "";
        }
        try {
            // The key text is Base64-decoded first; bad Base64, a non-RSA key or an unknown
            // algorithm all end in the catch below.
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            // The content is encoded as UTF-8 so the signature matches the same text encoded that
            // way on the verifying side.
            signature.update(content.getBytes("UTF-8"));
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
