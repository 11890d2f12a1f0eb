/* Part of the stand-in backend (see StandInServer): Index — home feed, cities, search. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class IndexApi extends Api {
    static final String BUSINESS = "merchant_id,head_pic,shop_name,sales,comment_score,distance,min_price,slogan,have_vip_goods,"
            + "vip_goods_name,merchant_type_name,fir_mer_type,sec_mer_type";
    static final String SNATCH = "w_g_id,goods_logo,goods_name,all_number,join_num";

    /** The cities (second-level regions), those whose name holds keywords when it is sent. */
    public Object getCityLocation(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : db.t("regions")) {
            JSONObject parent = db.get("regions", "region_id", c.getString("parent_id"));
            if (parent != null && "0".equals(parent.getString("parent_id")) && c.getString("region_name").contains(r.s("keywords"))) {
                out.add(c);
            }
        }
        return pickAll(out, "region_id,region_name,letter");
    }

    public Object hotSearch(Req r) {
        return each("value", db.conf.getJSONArray("hot"));
    }

    /** Goods and merchants whose names (or shop or type names) hold the keywords. */
    public Object find(Req r) {
        String k = r.need("keywords", "请输入关键字");
        List<JSONObject> goods = new ArrayList<>(), shops = new ArrayList<>();
        for (JSONObject m : db.t("merchants")) {
            JSONObject v = merchantView(m, r);
            if (v.getString("shop_name").contains(k) || v.getString("merchant_type_name").contains(k)) {
                shops.add(v);
            }
            for (JSONObject g : shelvedGoods(m.getString("merchant_id"))) {
                if (g.getString("product_name").contains(k) || m.getString("shop_name").contains(k)) {
                    goods.add(goodsView(g, r));
                }
            }
        }
        return obj("goods", pickAll(goods, "goods_id,product_name,sales_amount,goods_price,market_price,logo,is_vip_have,merchant_id,fir_mer_type,sec_mer_type"),
                "merchant", pickAll(shops, "merchant_id,fir_mer_type,sec_mer_type,head_pic,shop_name,sales,comment_score,distance,have_vip_goods,vip_goods_name"));
    }

    /** The home feed: adverts, category grid, jackpot and snatch boxes, a popup, and page p of merchants. */
    public Object newIndex(Req r) {
        JSONObject m = db.get("members", "m_id", r.s("m_id"));
        JSONObject out = obj("region_name", r.s("region_name"), "y_status", "", "is_read_mess", "0");
        if (m != null) {
            for (JSONObject msg : db.where("messages", "m_id", m.getString("m_id"))) {
                out.put("is_read_mess", "0".equals(msg.getString("status")) ? "1" : out.getString("is_read_mess"));
            }
        }
        out.put("merchant_type_list", pickAll(db.where("types", "parent_id", "0"), "merchant_type_id,merchant_type_name,merchant_type_icon,is_merchant_type,parent_id"));
        JSONObject jackpot = db.conf.getJSONObject("jackpot");
        out.put("jackpots_money", jackpot.getString("money"));
        out.put("jackpots_people_num", jackpot.getString("people_num"));
        out.put("jackpots_picture", jackpot.getString("picture"));
        List<JSONObject> wins = new ArrayList<>();
        int joined = 0;
        for (JSONObject w : db.where("snatch", "status", "0")) {
            wins.add(snatchView(w));
            joined += Integer.parseInt(wins.get(wins.size() - 1).getString("join_num"));
        }
        wins.sort((a, b) -> Integer.parseInt(b.getString("join_num")) - Integer.parseInt(a.getString("join_num")));
        out.put("wins_join_num", String.valueOf(joined));
        out.put("wins_goods_num", String.valueOf(wins.size()));
        out.put("wins_logo", wins.isEmpty() ? "" : wins.get(0).getString("goods_logo"));
        out.put("wins_goods_list", pickAll(wins.subList(0, Math.min(4, wins.size())), SNATCH));
        out.put("advert_list", pickAll(db.t("adverts"), "ad_pic,merchant_id,fir_mer_type"));
        JSONObject popup = null;
        for (JSONObject p : db.where("popups", "m_id", r.s("m_id"))) {
            popup = popup == null && "0".equals(p.getString("done")) ? p : popup;
        }
        out.put("show_status", popup == null ? "0" : "1");
        out.putAll(pick(popup == null ? new JSONObject() : popup, "object_type,object_id,title,money"));
        if (popup != null) {
            popup.put("done", "1"); // shown once
        }
        out.put("merchant", pickAll(page(merchants(r), r), BUSINESS));
        out.put("check_type_list", checkTypes());
        return out;
    }
}
