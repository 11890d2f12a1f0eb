/*
 * Part of the stand-in backend (see StandInServer): CloudPurchase — the 1-yuan snatch. Shares are
 * bought through an order (paid with 牛币 or the balance); the share that fills an item draws its
 * winner at random among the shares taken (each share one ticket).
 */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class CloudPurchaseApi extends Api {

    private JSONObject item(String id) {
        return db.need("snatch", "w_g_id", id, "夺宝商品不存在");
    }

    /** type 1 most joined, 2 newest, 3 highest value, 4 lowest value; items still open. */
    public Object purchaseIndex(Req r) {
        List<JSONObject> open = new ArrayList<>();
        for (JSONObject w : db.where("snatch", "status", "0")) {
            open.add(snatchView(w));
        }
        final int type = r.i("type", 1);
        open.sort((a, b) -> type == 2 ? a.getString("create_time").compareTo(b.getString("create_time")) * -1
                : type == 3 ? Double.compare(value(b), value(a)) : type == 4 ? Double.compare(value(a), value(b))
                : Integer.parseInt(b.getString("join_num")) - Integer.parseInt(a.getString("join_num")));
        JSONArray msg = new JSONArray();
        List<JSONObject> drawn = db.where("snatch", "status", "1");
        drawn.sort((a, b) -> Long.compare(Long.parseLong(b.getString("draw_time")), Long.parseLong(a.getString("draw_time"))));
        for (JSONObject w : drawn) { // the latest drawn first
            String account = db.get("members", "m_id", w.getString("winner")).getString("account");
            msg.add(obj("goods_name", w.getString("goods_name"), "w_g_id", w.getString("w_g_id"), "account", mask(account), "hideAccount", mask(account)));
        }
        return obj("wins_goods_list", pickAll(page(open, r), IndexApi.SNATCH), "wins_msg", msg);
    }

    private static double value(JSONObject w) {
        return num(w, "unit_price") * num(w, "all_number");
    }

    public Object winsGoodsInfo(Req r) {
        JSONObject w = snatchView(item(r.s("w_g_id")));
        int mine = 0;
        List<JSONObject> log = new ArrayList<>();
        for (JSONObject j : newestFirst(db.where("joins", "w_g_id", w.getString("w_g_id")))) {
            mine += j.getString("m_id").equals(r.s("m_id")) ? Integer.parseInt(j.getString("join_num")) : 0;
            log.add(joinView(j));
        }
        JSONObject goods = pick(w, "w_g_id,goods_name,unit_price,goods_detail,status,all_number,join_num,goods_image");
        goods.put("goods_image", each("path", w.getJSONArray("images")));
        return obj("join_num", String.valueOf(mine), "wins_goods", goods, "join_log", pickAll(page(log, r), "head_pic,nickname,join_num,create_time"));
    }

    /** A join as JoinInfo. */
    private JSONObject joinView(JSONObject j) {
        JSONObject m = db.get("members", "m_id", j.getString("m_id"));
        JSONObject w = item(j.getString("w_g_id"));
        JSONObject winner = db.get("members", "m_id", w.getString("winner"));
        return obj("head_pic", m.getString("m_head_pic"), "nickname", m.getString("m_nickname"), "create_time", j.getString("create_time"),
                "is_winner", j.getString("is_winner"), "join_num", j.getString("join_num"), "goods_name", w.getString("goods_name"),
                "winner_nickname", winner == null ? "" : winner.getString("m_nickname"), "w_g_id", w.getString("w_g_id"));
    }

    /** An order for number shares of an open item, if that many are left. */
    public Object joinWinsGoods(Req r) {
        JSONObject m = member(r);
        JSONObject w = snatchView(item(r.s("w_g_id")));
        int n = r.i("number", 0);
        if (!"0".equals(w.getString("status"))) {
            throw new Fail("本期夺宝已结束");
        }
        if (n < 1 || n > num(w, "all_number") - num(w, "join_num")) {
            throw new Fail("剩余份数不足");
        }
        JSONObject o = newOrder("snatch", m, "", num(w, "unit_price") * n);
        o.put("w_g_id", w.getString("w_g_id"));
        o.put("number", String.valueOf(n));
        o.put("title", "一元夺宝-" + w.getString("goods_name"));
        return obj("order_sn", o.getString("order_sn"), "price", o.getString("order_price"));
    }

    /** The order, if its shares are still left (others may have taken them since it was made). */
    private JSONObject payable(Req r) {
        JSONObject o = orderBySn(r, "snatch");
        JSONObject w = snatchView(item(o.getString("w_g_id")));
        if (!"0".equals(o.getString("pay_status"))) {
            throw new Fail("订单已支付");
        }
        if (!"0".equals(w.getString("status")) || num(w, "join_num") + num(o, "number") > num(w, "all_number")) {
            throw new Fail("剩余份数不足");
        }
        return o;
    }

    public Object CoinsPay(Req r) {
        JSONObject o = payable(r);
        JSONObject m = db.get("members", "m_id", o.getString("m_id"));
        if (!r.s("m_id").equals(o.getString("m_id"))) {
            throw new Fail("订单不存在");
        }
        if (num(m, "cow_icon") < num(o, "order_price")) {
            throw new Fail("牛币不足");
        }
        m.put("cow_icon", String.valueOf((long) (num(m, "cow_icon") - num(o, "order_price"))));
        o.put("pay_status", "1");
        o.put("pay_type", "coins");
        o.put("pay_time", now());
        return join(o);
    }

    public Object balancePay(Req r) {
        JSONObject o = payable(r);
        payFromBalance(o, r);
        return join(o);
    }

    /** A paid order becomes a join; the last share draws the winner. */
    private Object join(JSONObject o) {
        o.put("status", "4");
        JSONObject w = item(o.getString("w_g_id"));
        db.add("joins", "join_id", obj("w_g_id", w.getString("w_g_id"), "m_id", o.getString("m_id"), "join_num", o.getString("number"),
                "is_winner", "0", "create_time", now()));
        if (num(snatchView(w), "join_num") < num(w, "all_number")) {
            return ok("参与成功，您已参与" + o.getString("number") + "人次");
        }
        int ticket = db.random.nextInt(Integer.parseInt(w.getString("all_number")));
        for (JSONObject j : db.where("joins", "w_g_id", w.getString("w_g_id"))) {
            ticket -= Integer.parseInt(j.getString("join_num"));
            if (ticket < 0) {
                j.put("is_winner", "1");
                w.putAll(obj("status", "1", "winner", j.getString("m_id"), "draw_time", now()));
                break;
            }
        }
        return ok("参与成功，本期已揭晓，中奖者：" + db.get("members", "m_id", w.getString("winner")).getString("m_nickname"));
    }

    public Object findOrderStatus(Req r) {
        return obj("status", orderBySn(r, "snatch").getString("pay_status"));
    }

    public Object myCoins(Req r) {
        return obj("cow_icon", member(r).getString("cow_icon"));
    }

    public Object joinLog(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject j : newestFirst(db.where("joins", "m_id", member(r).getString("m_id")))) {
            out.add(joinView(j));
        }
        return page(out, r);
    }

    /** Items drawn, with their winner's join. */
    public Object completeJoinLog(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject w : db.where("snatch", "status", "1")) {
            for (JSONObject j : db.where("joins", "w_g_id", w.getString("w_g_id"))) {
                if ("1".equals(j.getString("is_winner"))) {
                    JSONObject v = joinView(j);
                    v.put("create_time", w.getString("draw_time"));
                    out.add(v);
                }
            }
        }
        return page(newestFirst(out), r);
    }

    private JSONArray shares(List<JSONObject> rows, Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject s : page(newestFirst(rows), r)) {
            JSONObject m = db.get("members", "m_id", s.getString("m_id"));
            out.add(obj("head_pic", m.getString("m_head_pic"), "account", mask(m.getString("account")), "create_time", s.getString("create_time"),
                    "text", s.getString("text"), "image", each("path", s.getJSONArray("images"))));
        }
        return out;
    }

    public Object sunAlone(Req r) {
        return shares(new ArrayList<>(db.t("shares")), r);
    }

    public Object mySunAlone(Req r) {
        return shares(db.where("shares", "m_id", member(r).getString("m_id")), r);
    }

    /** text and 1 to 6 photos image[0]..image[5]. */
    public Object publicSunAlone(Req r) {
        JSONObject m = member(r);
        String text = r.need("text", "请填写晒单内容!");
        JSONArray images = new JSONArray();
        for (int i = 0; i < 6; i++) {
            if (!r.s("image[" + i + "]").isEmpty()) {
                images.add(r.s("image[" + i + "]"));
            }
        }
        if (images.isEmpty()) {
            throw new Fail("请上传晒单图片!");
        }
        db.add("shares", "share_id", obj("m_id", m.getString("m_id"), "text", text, "images", images, "create_time", now()));
        return ok("晒单成功");
    }
}
