/* Part of the stand-in backend (see StandInServer): DirectPay — paying a merchant an amount typed in (买单). */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

public class DirectPayApi extends Api {

    public Object addOrder(Req r) {
        JSONObject m = member(r);
        JSONObject shop = db.need("merchants", "merchant_id", r.s("merchant_id"), "商家不存在");
        if (shop.getString("merchant_id").equals(m.getString("merchant_id"))) {
            throw new Fail("不能购买自己的商品!");
        }
        if (r.d("money", 0) <= 0) {
            throw new Fail("请先填写支付金额");
        }
        JSONObject o = newOrder("direct", m, shop.getString("merchant_id"), r.d("money", 0));
        o.put("title", "买单-" + shop.getString("shop_name"));
        return obj("order_sn", o.getString("order_sn"), "order_price", o.getString("order_price"));
    }

    public Object balancePay(Req r) {
        JSONObject o = orderBySn(r, "direct");
        payFromBalance(o, r);
        o.put("status", "4");
        merchantIncome(o.getString("merchant_id"), num(o, "order_price"));
        return ok("支付成功");
    }

    public Object findOrderStatus(Req r) {
        return obj("status", orderBySn(r, "direct").getString("pay_status"));
    }
}
