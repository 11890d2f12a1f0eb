/*
 * Part of the stand-in backend (see StandInServer): Order — goods, hotel and take-out orders of the
 * customer and of the merchant. Statuses: 0 unpaid, 1 paid (to confirm / ship / accept), 2 on its
 * way (delivery and take-out), 3 to review, 4 done, 5 cancelled or refunded.
 * order_type "2" is an in-store (reservation) order, "1" one delivered to an address.
 */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class OrderApi extends Api {
    static final String GOOD_ORDER = "order_id,order_sn,order_type,status,goods_name,number,order_price,create_time,logo";
    static final String STORE_ORDER = "order_id,order_sn,order_type,goods_name,number,logo,merchant_address,order_price,status,fir_mer_type,sec_mer_type";

    // ---- placing orders ----

    private JSONObject buyer(Req r) {
        JSONObject m = member(r);
        if (r.s("merchant_id").equals(m.getString("merchant_id"))) {
            throw new Fail("不能购买自己的商品!");
        }
        return m;
    }

    private JSONObject goods(Req r) {
        JSONObject g = db.need("goods", "goods_id", r.s("goods_id"), "商品不存在");
        if (!g.getString("merchant_id").equals(r.s("merchant_id")) || !"1".equals(g.getString("is_shelves"))) {
            throw new Fail("商品已下架");
        }
        return g;
    }

    private static int number(Req r) {
        if (r.i("number", 0) < 1) {
            throw new Fail("购买数量不正确");
        }
        return r.i("number", 0);
    }

    private JSONObject address(Req r, JSONObject m) {
        JSONObject a = db.get("addresses", "address_id", r.s("address_id"));
        if (a == null || !a.getString("m_id").equals(m.getString("m_id"))) {
            throw new Fail("请选择一个送货地址");
        }
        return a;
    }

    /** The first-order offer of the merchant, for a member with no order there yet. */
    private JSONObject offer(JSONObject m, String merchantId, double price) {
        JSONObject shop = db.need("merchants", "merchant_id", merchantId, "商家不存在");
        boolean first = num(shop, "first_offer") > 0;
        for (JSONObject o : db.where("orders", "m_id", m.getString("m_id"))) {
            first &= !(o.getString("merchant_id").equals(merchantId) && !"5".equals(o.getString("status")));
        }
        return first ? obj("f_o_id", merchantId, "money", money(Math.min(price, num(shop, "first_offer")))) : obj("f_o_id", "", "money", "0");
    }

    public Object searchFirstOffer(Req r) {
        return offer(member(r), r.s("merchant_id"), r.d("order_price", 0));
    }

    private Object goodsOrder(Req r, String type) {
        JSONObject m = buyer(r);
        JSONObject address = type.equals("1") ? address(r, m) : null;
        JSONObject g = goods(r);
        int n = number(r);
        double price = num(g, "goods_price") * n, fee = type.equals("1") ? num(g, "goods_delivery_fee") : 0, less = 0;
        if (!r.s("f_o_id").isEmpty()) {
            JSONObject offer = offer(m, r.s("merchant_id"), price);
            if (!r.s("f_o_id").equals(offer.getString("f_o_id"))) {
                throw new Fail("首单优惠不可用");
            }
            less = num(offer, "money");
        }
        JSONObject o = newOrder("goods", m, r.s("merchant_id"), price + fee - less);
        o.putAll(obj("order_type", type, "goods_id", g.getString("goods_id"), "number", String.valueOf(n), "items", new JSONArray(),
                "goods_price", money(price), "delivery_price", money(fee), "address_id", address == null ? "" : address.getString("address_id"),
                "remark", r.s("remark"), "hotel_type", "0", "arrive_time", "0", "leave_time", "0", "delivered_time", "0"));
        return ok("下单成功", created(o));
    }

    public Object addGoodsOrder(Req r) {
        return goodsOrder(r, "2");
    }

    public Object addDeliveryOrder(Req r) {
        return goodsOrder(r, "1");
    }

    /** hotel_type "1": full-day rooms from arrive_time to leave_time (nights × rooms); "2": one hourly room. */
    public Object addHotelOrder(Req r) {
        JSONObject m = buyer(r);
        JSONObject g = goods(r);
        if (!g.getString("hotel_type").equals(r.s("hotel_type")) || g.getString("hotel_type").equals("0")) {
            throw new Fail("房型不正确");
        }
        long arrive = (long) r.d("arrive_time", 0), leave = (long) r.d("leave_time", 0), nights = 1;
        if (arrive < today()) {
            throw new Fail("入店时间不能为过去时间");
        }
        int n = number(r);
        if (r.s("hotel_type").equals("1")) {
            if (leave <= arrive) {
                throw new Fail("离开时间不能在入店时间之前");
            }
            nights = (leave - arrive + 86399) / 86400;
        }
        double price = num(g, "goods_price") * n * nights;
        JSONObject o = newOrder("goods", m, r.s("merchant_id"), price);
        o.putAll(obj("order_type", "2", "goods_id", g.getString("goods_id"), "number", String.valueOf(n), "items", new JSONArray(),
                "goods_price", money(price), "delivery_price", "0.00", "address_id", "", "remark", r.s("remark"), "hotel_type", r.s("hotel_type"),
                "arrive_time", String.valueOf(arrive), "leave_time", String.valueOf(leave), "delivered_time", "0"));
        return ok("下单成功", created(o));
    }

    /** goods_json: [{"take_out_goods_id":"1","number":"2"},...]; the dishes must reach the starting price. */
    public Object addTakeOutOrder(Req r) {
        JSONObject m = buyer(r);
        JSONObject a = address(r, m);
        JSONObject shop = db.need("merchants", "merchant_id", r.s("merchant_id"), "商家不存在");
        JSONArray items = new JSONArray();
        double price = 0;
        int count = 0;
        for (Object x : JSON.parseArray(r.need("goods_json", "您还没有选择任何外卖"))) {
            JSONObject item = (JSONObject) x;
            JSONObject dish = db.get("takeout", "take_out_goods_id", item.getString("take_out_goods_id"));
            int n = item.getIntValue("number");
            if (dish == null || !dish.getString("merchant_id").equals(shop.getString("merchant_id")) || !"1".equals(dish.getString("is_shelves"))) {
                throw new Fail("商品已下架");
            }
            if (n > 0) {
                items.add(new JSONArray(java.util.Arrays.<Object>asList(dish.getString("take_out_goods_id"), String.valueOf(n))));
                price += num(dish, "goods_price") * n;
                count += n;
            }
        }
        if (count == 0) {
            throw new Fail("您还没有选择任何外卖");
        }
        if (price < num(shop, "initial_get_price")) {
            throw new Fail("￥" + shop.getString("initial_get_price") + "起送");
        }
        double fee = num(shop, "delivery_fee");
        JSONObject o = newOrder("takeout", m, shop.getString("merchant_id"), price + fee);
        o.putAll(obj("order_type", "", "goods_id", "", "number", String.valueOf(count), "items", items, "goods_price", money(price),
                "delivery_price", money(fee), "address_id", a.getString("address_id"), "remark", r.s("remark"), "hotel_type", "0",
                "arrive_time", "0", "leave_time", "0", "delivered_time", r.s("delivered_time").isEmpty() ? "0" : r.s("delivered_time")));
        return ok("下单成功", created(o));
    }

    // ---- paying ----

    private JSONObject order(Req r) {
        JSONObject o = db.get("orders", r.s("order_sn").isEmpty() ? "order_id" : "order_sn", r.s("order_sn").isEmpty() ? r.s("order_id") : r.s("order_sn"));
        if (o == null || !o.getString("kind").matches("goods|takeout")) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    public Object balancePay(Req r) {
        JSONObject o = order(r);
        payFromBalance(o, r);
        o.put("status", "1");
        merchantIncome(o.getString("merchant_id"), num(o, "order_price"));
        return ok("支付成功");
    }

    /** status "1" once paid (Alipay and WeChat never complete here). */
    public Object findOrderStatus(Req r) {
        return obj("status", order(r).getString("pay_status"));
    }

    // ---- the customer's lists ----

    private List<JSONObject> list(Req r, String kind, String[] byType) {
        String m = member(r).getString("m_id");
        int t = r.i("type", 1) - 1;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.where("orders", "m_id", m)) {
            if (o.getString("kind").equals(kind) && t >= 0 && t < byType.length && byType[t].contains(o.getString("status"))) {
                out.add(view(o));
            }
        }
        // the order lists load pages until one fails: an empty page is an error (page 1: the empty view)
        return orderPage(out, r);
    }

    /** Page p, newest first; an empty page is the error "暂无订单". */
    private static List<JSONObject> orderPage(List<JSONObject> orders, Req r) {
        List<JSONObject> page = page(newestFirst(orders), r);
        if (page.isEmpty()) {
            throw new Fail("暂无订单");
        }
        return page;
    }

    /** type 1 all, 2 unpaid, 3 paid (to confirm or ship) or on its way, 4 to review, 5 done. */
    public Object userGoodsList(Req r) {
        return pickAll(list(r, "goods", new String[]{"012345", "0", "12", "3", "4"}), GOOD_ORDER);
    }

    /** type 1 open (unpaid, to accept, on its way), 2 to review, 3 done or cancelled. */
    public Object userTakeOutOrderList(Req r) {
        return pickAll(list(r, "takeout", new String[]{"012", "3", "45"}), "order_id,order_sn,create_time,order_price,status,merchant_name,head_pic");
    }

    public Object userGoodsInfo(Req r) {
        return pick(view(order(r)), "auto_pay_time,remark,goods_id,fir_mer_type,merchant_id,order_id,order_type,status,order_sn,logo,goods_name,"
                + "merchant_address,merchant_announcement,order_price,purchase_notes,pay_time,create_time,complete_time");
    }

    public Object userTakeOutOrderInfo(Req r) {
        return pick(view(order(r)), "delivered_time,remark,order_id,merchant_id,merchant_name,create_time,pay_time,complete_time,status,goods_infor");
    }

    // ---- status changes ----

    private JSONObject move(Req r, String kind, String orderType, String from, String to) {
        JSONObject o = order(r);
        if (!o.getString("kind").equals(kind) || (orderType != null && !orderType.equals(o.getString("order_type"))) || !from.contains(o.getString("status"))) {
            throw new Fail("订单当前状态不能进行此操作");
        }
        o.put("status", to);
        if (to.equals("3")) {
            o.put("complete_time", now());
        }
        return o;
    }

    private void refundIt(JSONObject o) {
        fund(db.get("members", "m_id", o.getString("m_id")), "订单退款", num(o, "order_price"));
        merchantIncome(o.getString("merchant_id"), -num(o, "order_price"));
    }

    /** Cancels an unpaid order, or a paid one not yet handled (the money goes back to the balance). */
    public Object cancelTakeOutOrder(Req r) {
        JSONObject o = order(r);
        if (!"01".contains(o.getString("status"))) {
            throw new Fail("订单当前状态不能取消");
        }
        if (o.getString("status").equals("1")) {
            refundIt(o);
        }
        o.put("status", "5");
        return ok("取消订单成功");
    }

    public Object confirmTakeDelivery(Req r) {
        move(r, "goods", "1", "2", "3");
        return ok("确认收货成功");
    }

    public Object confirmTakeOutOrder(Req r) {
        move(r, "takeout", null, "2", "3");
        return ok("确认收货成功");
    }

    public Object confirmTransaction(Req r) {
        move(r, "goods", "2", "1", "3");
        return ok("确认交易成功");
    }

    public Object deliverGoods(Req r) {
        move(r, "goods", "1", "1", "2").put("auto_pay_time", String.valueOf(nowSec() + 7 * 86400));
        return ok("发货成功");
    }

    public Object receiveTakeOutOrder(Req r) {
        move(r, "takeout", null, "1", "2");
        return ok("接单成功");
    }

    public Object refund(Req r) {
        JSONObject o = order(r);
        if (!o.getString("status").equals("1")) {
            throw new Fail("订单当前状态不能退款");
        }
        refundIt(o);
        o.put("status", "5");
        return ok("退款成功");
    }

    /** time: days ("3" or "7"), once per order. */
    public Object extendReceiptTime(Req r) {
        JSONObject o = order(r);
        if (!o.getString("status").equals("2") || !r.s("time").matches("3|7")) {
            throw new Fail("订单当前状态不能延长收货");
        }
        if (o.containsKey("extended")) {
            throw new Fail("已延长过收货时间");
        }
        o.put("extended", r.s("time"));
        o.put("auto_pay_time", String.valueOf((long) num(o, "auto_pay_time") + 86400L * r.i("time", 0)));
        return ok("延长收货成功");
    }

    // ---- the merchant's lists ----

    private List<JSONObject> paid(Req r, String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : db.where("orders", "merchant_id", r.s("merchant_id"))) {
            if (o.getString("kind").equals(kind) && "1".equals(o.getString("pay_status"))) {
                out.add(view(o));
            }
        }
        // the merchant's lists keep asking for pages until one fails: past the last page is an error
        return orderPage(out, r);
    }

    public Object merchantGoodsOrderList(Req r) {
        return pickAll(paid(r, "goods"), STORE_ORDER);
    }

    public Object merchantTakeOutOrderList(Req r) {
        List<JSONObject> out = paid(r, "takeout");
        for (JSONObject o : out) {
            JSONObject m = db.get("members", "m_id", o.getString("m_id"));
            o.put("head_pic", m.getString("m_head_pic"));
        }
        return pickAll(out, "order_id,order_sn,merchant_name,number,order_price,consignee,phone,address,head_pic,remark,status");
    }

    /** The order whose code the customer shows (typed or scanned). */
    public Object inputOrderSn(Req r) {
        JSONObject o = db.get("orders", "order_sn", r.need("order_sn", "请输入订单编号"));
        if (o == null || !o.getString("kind").equals("goods") || !"1".equals(o.getString("pay_status"))) {
            throw new Fail("订单不存在");
        }
        List<JSONObject> one = new ArrayList<>();
        one.add(view(o));
        return pickAll(one, STORE_ORDER);
    }

    public Object orderInfo(Req r) {
        return pick(view(order(r)), "auto_pay_time,complete_time,pay_time,remark,arrive_time,leave_time,hotel_type,status,order_id,order_sn,"
                + "order_type,m_id,consignee,phone,address,location,merchant_id,merchant_name,merchant_announcement,merchant_address,purchase_notes,"
                + "goods_price,delivery_price,order_price,pay_type,pay_status,create_time,merchant_logo,goods_infor");
    }

    /** An order with the names, pictures, address and lines (goods_infor) the screens show. */
    JSONObject view(JSONObject o) {
        JSONObject v = new JSONObject(true);
        v.putAll(o);
        JSONObject shop = db.get("merchants", "merchant_id", o.getString("merchant_id"));
        v.putAll(pick(shop, "fir_mer_type,sec_mer_type,shop_name,head_pic,announcement"));
        v.put("merchant_name", shop.getString("shop_name"));
        v.put("merchant_logo", shop.getString("head_pic"));
        v.put("merchant_announcement", shop.getString("announcement"));
        v.put("merchant_address", region(shop.getString("county_id")) + shop.getString("address"));
        v.put("location", v.getString("merchant_address"));
        JSONObject a = db.get("addresses", "address_id", o.getString("address_id"));
        v.put("consignee", a == null ? "" : a.getString("consignee"));
        v.put("phone", a == null ? "" : a.getString("phone"));
        v.put("address", a == null ? "" : region(a.getString("province_id")) + region(a.getString("city_id")) + region(a.getString("county_id")) + a.getString("address"));
        JSONArray lines = new JSONArray();
        if (o.getString("kind").equals("takeout")) {
            for (Object x : o.getJSONArray("items")) {
                JSONObject dish = db.get("takeout", "take_out_goods_id", ((JSONArray) x).getString(0));
                lines.add(obj("goods_id", dish.getString("take_out_goods_id"), "logo", dish.getString("logo"), "goods_name", dish.getString("takeout_tradename"),
                        "market_price", dish.getString("market_price"), "goods_price", dish.getString("goods_price"), "number", ((JSONArray) x).getString(1)));
            }
            v.put("goods_name", lines.isEmpty() ? "" : lines.getJSONObject(0).getString("goods_name") + (lines.size() > 1 ? "等" : ""));
            v.put("logo", shop.getString("head_pic"));
        } else {
            JSONObject g = db.get("goods", "goods_id", o.getString("goods_id"));
            lines.add(obj("goods_id", g.getString("goods_id"), "logo", g.getString("logo"), "goods_name", g.getString("product_name"),
                    "market_price", g.getString("market_price"), "goods_price", g.getString("goods_price"), "number", o.getString("number")));
            v.put("goods_name", g.getString("product_name"));
            v.put("logo", g.getString("logo"));
            v.put("purchase_notes", g.getString("purchase_notes"));
        }
        v.put("goods_infor", lines);
        return v;
    }
}
