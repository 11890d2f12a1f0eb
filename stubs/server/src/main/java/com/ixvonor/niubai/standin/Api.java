/*
 * Part of the stand-in backend (see StandInServer): the base of the module classes. A module class
 * is named <Module>Api; each public method (Req) is the action of the same name and returns the
 * reply's data (a JSONObject, a JSONArray or text), an Ok (message and data), or throws a Fail.
 * The views shared by several modules (user, merchant, goods, review) and the money moves live here.
 */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public abstract class Api {
    Store db;

    static final String USER = "m_id,m_type,m_head_pic,is_vip,merchant_id,is_bartender,m_nickname,order_number,cart_number,"
            + "cow_icon,fir_mer_type,easemob_account,easemob_password,m_sex,m_birthday,account,m_email,address_num,m_province,m_city,m_county";
    static final String EVALUATE = "reply,content,comment_score,create_time,m_nickname,head_pic,picture";

    static class Ok {
        final String message;
        final Object data;

        Ok(String message, Object data) {
            this.message = message;
            this.data = data;
        }
    }

    static Ok ok(String message, Object data) {
        return new Ok(message, data);
    }

    static Ok ok(String message) {
        return new Ok(message, "");
    }

    static long nowSec() {
        return System.currentTimeMillis() / 1000;
    }

    static String now() {
        return String.valueOf(nowSec());
    }

    /** Unix seconds at the start of today. */
    static long today() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    static String money(double d) {
        return String.format(java.util.Locale.ROOT, "%.2f", d);
    }

    static double num(JSONObject row, String key) {
        try {
            return Double.parseDouble(row.getString(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** key, value, key, value... as an ordered object. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1] == null ? "" : kv[i + 1]);
        }
        return o;
    }

    /** Exactly these fields of the row, "" for those it lacks. */
    static JSONObject pick(JSONObject row, String fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields.split(",")) {
            Object v = row.get(f);
            o.put(f, v == null ? "" : v);
        }
        return o;
    }

    static JSONArray pickAll(Collection<JSONObject> rows, String fields) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) {
            a.add(pick(r, fields));
        }
        return a;
    }

    /** Each value as an object {key: value}. */
    static JSONArray each(String key, Iterable<?> values) {
        JSONArray a = new JSONArray();
        for (Object v : values) {
            a.add(obj(key, v));
        }
        return a;
    }

    /** A bulletin or push row as MessageInfo (always read). */
    static JSONObject message(JSONObject row, String idKey) {
        return obj("message_id", row.getString(idKey), "title", row.getString("title"), "content", row.getString("content"),
                "create_time", row.getString("create_time"), "status", "1");
    }

    /** Page p (from 1, 10 rows a page) of the list. */
    static <T> List<T> page(List<T> all, Req r) {
        int from = (Math.max(1, r.i("p", 1)) - 1) * 10;
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size())));
    }

    /** Newest first by create_time; among equal times, the last added first. */
    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        java.util.Collections.reverse(rows);
        rows.sort((a, b) -> Long.compare(Long.parseLong(b.getString("create_time")), Long.parseLong(a.getString("create_time"))));
        return rows;
    }

    /** 138****0001 */
    static String mask(String account) {
        return account.length() >= 11 ? account.substring(0, 3) + "****" + account.substring(7) : account;
    }

    JSONObject member(Req r) {
        return db.need("members", "m_id", r.s("m_id"), "请先登录");
    }

    JSONObject memberByAccount(String account) {
        return db.get("members", "account", account);
    }

    /** A Fail unless the verify field is the code last sent to account for this purpose. */
    void checkSms(String account, String type, Req r) {
        if (!db.useSms(account, type, r.s("verify"))) {
            throw new Fail("验证码错误");
        }
    }

    static String newPassword(String p) {
        if (p.length() < 6) {
            throw new Fail("密码长度不能少于6位");
        }
        return p;
    }

    String region(String id) {
        JSONObject r = db.get("regions", "region_id", id);
        return r == null ? "" : r.getString("region_name");
    }

    /** The UserInfo of a member, every field present. */
    JSONObject userInfo(JSONObject m) {
        JSONObject u = pick(m, USER);
        JSONObject shop = db.get("merchants", "merchant_id", m.getString("merchant_id"));
        u.put("fir_mer_type", shop == null ? "" : shop.getString("fir_mer_type"));
        u.put("m_province", region(m.getString("m_province")));
        u.put("m_city", region(m.getString("m_city")));
        u.put("m_county", region(m.getString("m_county")));
        u.put("address_num", String.valueOf(db.where("addresses", "m_id", m.getString("m_id")).size()));
        int open = 0;
        for (JSONObject o : db.where("orders", "m_id", m.getString("m_id"))) {
            open += "0,1,2".contains(o.getString("status")) && !o.getString("kind").matches("vip|snatch|direct|recharge") ? 1 : 0;
        }
        u.put("order_number", String.valueOf(open));
        u.put("cart_number", "0");
        return u;
    }

    /** Distance in km (text, 2 decimals) from the lng/lat sent (the app's default place when none). */
    static String distance(JSONObject row, Req r) {
        double lat1 = Math.toRadians(r.d("lat", 38.5)), lat2 = Math.toRadians(num(row, "lat"));
        double dLng = Math.toRadians(num(row, "lng") - r.d("lng", 102.18));
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return money(2 * 6371 * Math.asin(Math.sqrt(a)));
    }

    /** The city named region_name, or null when the name is no known city (then lists are not limited to a city). */
    JSONObject city(Req r) {
        for (JSONObject c : db.where("regions", "region_name", r.s("region_name"))) {
            if (!"0".equals(c.getString("parent_id"))) {
                return c;
            }
        }
        return null;
    }

    /**
     * Merchant views filtered by city (region_name), parent_id (first-level type), merchant_type_id
     * (second-level type) and sorted by is_distance (nearest), is_comment (best rated) or else sales.
     */
    List<JSONObject> merchants(Req r) {
        JSONObject city = city(r);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.t("merchants")) {
            if ((city == null || city.getString("region_id").equals(m.getString("city_id")))
                    && (r.s("parent_id").isEmpty() || r.s("parent_id").equals(m.getString("fir_mer_type")))
                    && (r.s("merchant_type_id").isEmpty() || r.s("merchant_type_id").equals(m.getString("sec_mer_type")))) {
                out.add(merchantView(m, r));
            }
        }
        final String key = "1".equals(r.s("is_distance")) ? "distance" : "1".equals(r.s("is_comment")) ? "comment_score" : "sales";
        out.sort((a, b) -> key.equals("distance") ? Double.compare(num(a, key), num(b, key)) : Double.compare(num(b, key), num(a, key)));
        return out;
    }

    /** The first-level merchant types with their second-level children (BusinessType). */
    JSONArray checkTypes() {
        JSONArray out = new JSONArray();
        for (JSONObject t : db.where("types", "parent_id", "0")) {
            if ("1".equals(t.getString("is_merchant_type"))) {
                JSONArray children = new JSONArray();
                for (JSONObject c : db.where("types", "parent_id", t.getString("merchant_type_id"))) {
                    children.add(obj("sec_mer_type", c.getString("merchant_type_id"), "merchant_type_name", c.getString("merchant_type_name"),
                            "parent_id", t.getString("merchant_type_id"), "prient_type_name", t.getString("merchant_type_name")));
                }
                out.add(obj("fir_mer_type", t.getString("merchant_type_id"), "merchant_type_name", t.getString("merchant_type_name"),
                        "child_merchant_type", children));
            }
        }
        return out;
    }

    /** A snatch item with join_num (shares taken) summed from the joins. */
    JSONObject snatchView(JSONObject w) {
        JSONObject v = new JSONObject(true);
        v.putAll(w);
        int n = 0;
        for (JSONObject j : db.where("joins", "w_g_id", w.getString("w_g_id"))) {
            n += Integer.parseInt(j.getString("join_num"));
        }
        v.put("join_num", String.valueOf(n));
        return v;
    }

    List<JSONObject> shelvedGoods(String merchantId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : db.where("goods", "merchant_id", merchantId)) {
            if ("1".equals(g.getString("is_shelves"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** The member's collection of this object (type "1" goods, "2" merchant), or null. */
    JSONObject collection(String mId, String type, String id) {
        for (JSONObject c : db.where("collections", "m_id", mId)) {
            if (c.getString("object_type").equals(type) && c.getString("object_id").equals(id)) {
                return c;
            }
        }
        return null;
    }

    String collected(Req r, String type, String id) {
        return collection(r.s("m_id"), type, id) == null ? "0" : "1";
    }

    /** A merchant row with the fields the lists show: distance, type name, county, VIP goods. */
    JSONObject merchantView(JSONObject m, Req r) {
        JSONObject v = new JSONObject(true);
        v.putAll(m);
        v.put("distance", distance(m, r));
        JSONObject type = db.get("types", "merchant_type_id", m.getString("sec_mer_type"));
        v.put("merchant_type_name", type == null ? "" : type.getString("merchant_type_name"));
        v.put("merchant_type_id", m.getString("sec_mer_type"));
        v.put("merchant_county", region(m.getString("county_id")));
        v.put("merchant_city", region(m.getString("city_id")));
        v.put("merchant_address", m.getString("address"));
        v.put("have_vip_goods", "0");
        v.put("vip_goods_name", "");
        for (JSONObject g : shelvedGoods(m.getString("merchant_id"))) {
            if ("1".equals(g.getString("is_vip_have"))) {
                v.put("have_vip_goods", "1");
                v.put("vip_goods_name", g.getString("product_name"));
            }
        }
        return v;
    }

    /** A goods row with its merchant's fields (shop_name, distance, ...); its own fields win. */
    JSONObject goodsView(JSONObject g, Req r) {
        JSONObject v = merchantView(db.get("merchants", "merchant_id", g.getString("merchant_id")), r);
        v.put("shop_logo", v.getString("head_pic"));
        v.putAll(g);
        v.put("is_vip_goods", g.getString("is_vip_have"));
        return v;
    }

    /** A review as EvaluateInfo. */
    JSONObject evaluate(JSONObject c) {
        JSONObject m = db.get("members", "m_id", c.getString("m_id"));
        JSONObject v = pick(c, EVALUATE);
        v.put("m_nickname", m == null ? "" : m.getString("m_nickname"));
        v.put("head_pic", m == null ? "" : m.getString("m_head_pic"));
        v.put("comment_score", money((num(c, "service_attitude") + num(c, "dishes_score")) / 2));
        v.put("picture", each("picture", c.getJSONArray("pictures")));
        return v;
    }

    /** Puts money in (or takes it out of) a member's balance and writes the statement line. */
    void fund(JSONObject m, String title, double amount) {
        if (amount < 0 && num(m, "m_balance") + amount < -0.001) {
            throw new Fail("余额不足");
        }
        m.put("m_balance", money(num(m, "m_balance") + amount));
        db.t("funds").add(obj("m_id", m.getString("m_id"), "title", title, "money", money(Math.abs(amount)),
                "is_position", amount >= 0 ? "1" : "0", "create_time", now()));
    }

    /** Changes a merchant's income balance. */
    void merchantIncome(String merchantId, double amount) {
        JSONObject shop = db.get("merchants", "merchant_id", merchantId);
        if (shop != null) {
            shop.put("balance", money(num(shop, "balance") + amount));
        }
    }

    /** A fresh order number. */
    String orderSn() {
        return "NB" + new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.ROOT).format(new java.util.Date()) + (db.t("orders").size() + 10001);
    }

    /** Adds an order of this kind (goods, takeout, direct, vip, snatch, recharge) for the member. */
    JSONObject newOrder(String kind, JSONObject m, String merchantId, double price) {
        return db.add("orders", "order_id", obj("order_sn", orderSn(), "kind", kind, "order_type", "", "m_id", m.getString("m_id"),
                "merchant_id", merchantId, "goods_price", money(price), "delivery_price", "0.00", "order_price", money(price), "status", "0", "pay_status", "0",
                "create_time", now(), "pay_time", "0", "complete_time", "0", "auto_pay_time", "0", "pay_type", ""));
    }

    /** An order as CreateOrderResult. */
    static JSONObject created(JSONObject o) {
        return pick(o, "status,order_sn,goods_price,delivery_price,order_price");
    }

    JSONObject orderBySn(Req r, String kind) {
        JSONObject o = db.need("orders", "order_sn", r.s("order_sn"), "订单不存在");
        if (!o.getString("kind").equals(kind)) {
            throw new Fail("订单不存在");
        }
        return o;
    }

    /** Pays an unpaid order from the member's balance (checks the pay password when one is sent). */
    JSONObject payFromBalance(JSONObject o, Req r) {
        JSONObject m = db.get("members", "m_id", o.getString("m_id"));
        if (!r.s("m_id").isEmpty() && !r.s("m_id").equals(o.getString("m_id"))) {
            throw new Fail("订单不存在");
        }
        if (!"0".equals(o.getString("pay_status"))) {
            throw new Fail("订单已支付");
        }
        if (!r.s("pay_password").isEmpty() && !r.s("pay_password").equals(m.getString("pay_password"))) {
            throw new Fail("支付密码错误");
        }
        fund(m, o.getString("title") == null ? "订单支付" : o.getString("title"), -num(o, "order_price"));
        o.put("pay_status", "1");
        o.put("pay_type", "3");
        o.put("pay_time", now());
        return m;
    }
}
