/* Part of the stand-in backend (see StandInServer): Jackpots — the prize pool members pick money up from, a few times a day. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.List;

public class JackpotsApi extends Api {

    public Object JackCarousel(Req r) {
        return obj("Bonus", pick(db.conf.getJSONObject("jackpot"), "picture,money,yesterday_count,max_money"),
                "Carousel", pickAll(db.t("jackpot_carousel"), "fir_mer_type,merchant_id,picture"),
                "Information", pickAll(db.t("jackpot_info"), "picture,title,brief,merchant_info_id"));
    }

    public Object JackDetail(Req r) {
        return obj("content", db.need("jackpot_info", "merchant_info_id", r.s("merchant_info_id"), "文章不存在").getString("content"));
    }

    /** Picks up a random amount (up to max_money) from the pool into the balance; a sponsoring merchant is shown. */
    public Object JackPickUp(Req r) {
        JSONObject m = member(r);
        JSONObject pool = db.conf.getJSONObject("jackpot");
        int today = 0;
        long midnight = today();
        for (JSONObject x : db.where("moneylib", "m_id", m.getString("m_id"))) {
            today += x.getString("kind").equals("jackpots") && num(x, "create_time") >= midnight ? 1 : 0;
        }
        if (today >= pool.getIntValue("daily_picks")) {
            throw new Fail("今天的捡钱次数已用完，明天再来吧");
        }
        double amount = Math.min(num(pool, "money"), (1 + db.random.nextInt((int) (num(pool, "max_money") * 100))) / 100.0);
        if (amount <= 0) {
            throw new Fail("奖池已空");
        }
        pool.put("money", money(num(pool, "money") - amount));
        fund(m, "奖池捡钱", amount);
        db.t("moneylib").add(obj("m_id", m.getString("m_id"), "kind", "jackpots", "money", money(amount), "create_time", now()));
        JSONObject status = obj("num", today + 1, "momey", money(amount));
        if (!"1".equals(pool.getString("sponsor"))) {
            return obj("Contribution_status", "0", "Contribution", "", "Member_status", status);
        }
        List<JSONObject> shops = db.t("merchants");
        JSONObject shop = merchantView(shops.get(db.random.nextInt(shops.size())), r);
        JSONObject sponsor = pick(shop, "head_pic,shop_name,merchant_introduce,merchant_mobile,merchant_county,merchant_address");
        sponsor.put("merchant_province", region(db.get("regions", "region_id", shop.getString("city_id")).getString("parent_id")));
        sponsor.put("merchant_city", shop.getString("merchant_city"));
        sponsor.put("address", shop.getString("merchant_city") + shop.getString("merchant_county") + shop.getString("address"));
        sponsor.put("goods", pickAll(shelvedGoods(shop.getString("merchant_id")), "goods_id,logo"));
        return obj("Contribution_status", "1", "Contribution", sponsor, "Member_status", status);
    }
}
