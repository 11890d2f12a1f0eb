/*
 * Part of the stand-in backend (see StandInServer): Gift — a member's prizes (type "2": goods to
 * collect at a merchant with a check code; "3": cash red packets paid into the balance), the
 * merchant's hand-out log, and bulletins.
 */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class GiftApi extends Api {
    static final String PRIZE = "type,object_id,check_sn,logo,goods_name,status,start_time,end_time,mobile,update_time";

    public Object getCash(Req r) {
        JSONObject m = member(r);
        JSONObject cash = db.get("cash", "c_id", r.s("c_id"));
        if (cash == null || !cash.getString("m_id").equals(m.getString("m_id"))) {
            throw new Fail("红包不存在");
        }
        if ("1".equals(cash.getString("got"))) {
            throw new Fail("红包已领取");
        }
        cash.put("got", "1");
        fund(m, cash.getString("title"), num(cash, "money"));
        for (JSONObject g : db.where("gifts", "object_id", cash.getString("c_id"))) {
            if (g.getString("type").equals("3")) {
                g.putAll(obj("got", "1", "status", "2", "update_time", now()));
            }
        }
        return ok("领取成功，" + cash.getString("money") + "元已存入余额");
    }

    /** A gift row as PrizeInfo. */
    private JSONObject prize(JSONObject g) {
        JSONObject v = pick(g, PRIZE);
        if (g.getString("type").equals("3")) {
            JSONObject cash = db.get("cash", "c_id", g.getString("object_id"));
            v.putAll(obj("goods_name", cash.getString("title") + cash.getString("money") + "元", "logo", StandInServer.BASE + "/pic/e53935.png",
                    "start_time", g.getString("update_time"), "end_time", cash.getString("end_time")));
        } else {
            v.putAll(pick(db.get("inlinks", "in_id", g.getString("object_id")), "goods_name,logo,start_time,end_time"));
            if ("0".equals(g.getString("got")) && num(v, "end_time") < nowSec()) {
                v.put("status", "3");
            }
        }
        return v;
    }

    public Object myGift(Req r) {
        JSONArray wait = new JSONArray(), have = new JSONArray();
        for (JSONObject g : newestFirstBy(db.where("gifts", "m_id", member(r).getString("m_id")))) {
            ("1".equals(g.getString("got")) ? have : wait).add(prize(g));
        }
        return obj("wait_get", wait, "have_get", have);
    }

    private static List<JSONObject> newestFirstBy(List<JSONObject> rows) {
        for (JSONObject x : rows) {
            x.put("create_time", x.getString("update_time"));
        }
        return newestFirst(rows);
    }

    public Object indexInlinkInfo(Req r) {
        JSONObject in = db.need("inlinks", "in_id", r.s("in_id"), "奖品不存在");
        JSONObject out = pick(in, "goods_name,get_address,start_time,end_time,content");
        out.put("carousel", each("path", in.getJSONArray("carousel")));
        return out;
    }

    /** The check code the member shows the merchant to collect a goods prize. */
    public Object getInlink(Req r) {
        String me = member(r).getString("m_id");
        for (JSONObject g : db.where("gifts", "m_id", me)) {
            if (g.getString("type").equals("2") && g.getString("object_id").equals(r.s("in_id"))) {
                if ("1".equals(g.getString("got"))) {
                    throw new Fail("奖品已领取");
                }
                if (num(db.get("inlinks", "in_id", r.s("in_id")), "end_time") < nowSec()) {
                    throw new Fail("奖品已过期");
                }
                if (g.getString("check_sn").isEmpty()) {
                    g.put("check_sn", "NB52" + String.format(java.util.Locale.ROOT, "%08d", db.random.nextInt(100000000)));
                }
                return obj("check_sn", g.getString("check_sn"));
            }
        }
        throw new Fail("您没有该奖品");
    }

    /** The merchant hands out the prize whose check code was scanned. */
    public Object getInlinkGoods(Req r) {
        JSONObject g = db.get("gifts", "check_sn", r.need("check_sn", "请扫描奖品二维码"));
        if (g == null || !g.getString("type").equals("2")) {
            throw new Fail("奖品不存在");
        }
        if (!db.get("inlinks", "in_id", g.getString("object_id")).getString("merchant_id").equals(r.s("merchant_id"))) {
            throw new Fail("该奖品不属于本店");
        }
        if ("1".equals(g.getString("got"))) {
            throw new Fail("该奖品已领取");
        }
        g.putAll(obj("got", "1", "status", "2", "merchant_id", r.s("merchant_id"), "hidden", "0", "update_time", now(),
                "mobile", db.get("members", "m_id", g.getString("m_id")).getString("account")));
        return ok("领取成功");
    }

    public Object merchantInlinkInfo(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : newestFirstBy(db.where("gifts", "merchant_id", r.s("merchant_id")))) {
            if ("1".equals(g.getString("got")) && !"1".equals(g.getString("hidden"))) {
                out.add(prize(g));
            }
        }
        return page(out, r);
    }

    public Object deleteInlinkLog(Req r) {
        for (JSONObject g : db.where("gifts", "merchant_id", r.s("merchant_id"))) {
            g.put("hidden", "1");
        }
        return ok("清除成功");
    }

    public Object getBulletin(Req r) {
        return message(db.need("bulletins", "bu_id", r.s("bu_id"), "公告不存在"), "bu_id");
    }
}
