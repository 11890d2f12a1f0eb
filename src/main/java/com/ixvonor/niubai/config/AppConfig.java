/*
 * Holds server addresses as string constants: one base API prefix and ten notify endpoints,
 * grouped under Order, Member, CloudPurchase and DirectPay paths on the same host.
 */
package com.ixvonor.niubai.config;

public class AppConfig {
    /**
     * Each notify constant repeats the full host and prefix of Basr_url rather than building on
     * it, so moving the server means editing all eleven strings.
     */
    public static final String DEFAULT_NOTIFY_URL = "http://www.mall.example/index.php/Api/Order/weiXinNotify";

    public static final String RECHARGE_WX_PAY_NOTIFY = "http://www.mall.example/index.php/Api/Member/weiXinNotify";

    public static final String VIP_WX_PAY_NOTIFY = "http://www.mall.example/index.php/Api/Member/vipWeiXinNotify";

    public static final String RECHARGR_ZFB_PAY_NOTIFY = "http://www.mall.example/index.php/Api/Member/alipayNotify";

    public static final String VIP_ZFB_PAY_NOTIFY = "http://www.mall.example/index.php/Api/Member/vipAlipayNotify";

    public static final String CLOUD_WEIXINNOTIFY = "http://www.mall.example/index.php/Api/CloudPurchase/weiXinNotify";

    public static final String CLOUD_ALIPAYNOTIFY = "http://www.mall.example/index.php/Api/CloudPurchase/alipayNotify";

    public static final String ORDER_ZFB_NOTIFY_URL = "http://www.mall.example/index.php/Api/Order/alipayNotify";

    public static final String DIRECTPAY_WEIXINNOTIFY = "http://www.mall.example/index.php/Api/DirectPay/wxNotify";

    public static final String DIRECTPAY_ALIPAYNOTIFY = "http://www.mall.example/index.php/Api/DirectPay/alipayNotify";

    /**
     * Ends with a slash, so a relative endpoint name can be appended without adding a separator.
     */
    public static final String Basr_url = "http://www.mall.example/index.php/Api/";
}
