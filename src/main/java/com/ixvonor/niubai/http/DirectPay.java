/*
 * Three posts to the DirectPay actions, all using body fields. addOrder sends the payer, the
 * merchant and the amount; balancePay sends an order_sn with the member id; findOrderStatus sends
 * only an order_sn. None of these methods produces an order_sn, so callers must supply it.
 */
package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import org.xutils.http.RequestParams;

/**
 * 直接付款接口
 */
public class DirectPay {

    /**
     * Resolves to DirectPay, so URLs end in paths such as Api/DirectPay/addOrder.
     */
    private String module = this.getClass().getSimpleName();

    /**
     * 生成付款订单
     *
     * @param what
     * @param listener
     * @param m_id（付款会员id）
     * @param merchant_id（收款商家id）
     * @param money（金额）
     */
    public void addOrder(String m_id, String merchant_id, String money,
                         final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/addOrder");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("merchant_id", merchant_id);
        // money is passed as a String with no parsing, so its format and any rounding are up to
        // the caller.
        params.addBodyParameter("money", money);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 余额支付
     *
     * @param order_sn（订单编号）
     * @param m_id（会员id）
     */
    public void balancePay(String order_sn, String m_id,
                           final ApiListener listener, int what) {

        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/balancePay");
        params.addBodyParameter("order_sn", order_sn);
        params.addBodyParameter("m_id", m_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 通过订单编号查询订单状态
     *
     * @param order_sn（订单编号）
     */
    public void findOrderStatus(String order_sn, final ApiListener listener,
                                int what) {
        RequestParams params = new RequestParams("http://www.shop.example/index.php/Api/" + module + "/findOrderStatus");
        params.addBodyParameter("order_sn", order_sn);
        new HttpUtil().doPost(what, params, listener);
    }
}
