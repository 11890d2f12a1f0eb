/* Part of the stand-in backend (see StandInServer): Merchant — merchant, goods, hotel and take-out lists and details. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class MerchantApi extends Api {
    static final String HOTEL = "merchant_id,shop_name,head_pic,sales,min_price,comment_score,merchant_address,distance,merchant_introduce";

    public Object newMerchantList(Req r) {
        return obj("merchant", pickAll(page(merchants(r), r), IndexApi.BUSINESS), "merchant_type_list", checkTypes());
    }

    /** Take-out merchants (first-level type 31), take_out_mer_type_id being their second-level type. */
    public Object takeOutMerchant(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : merchants(r)) {
            if (m.getString("fir_mer_type").equals("31") && (r.s("take_out_mer_type_id").isEmpty() || r.s("take_out_mer_type_id").equals(m.getString("sec_mer_type")))) {
                out.add(m);
            }
        }
        JSONArray types = new JSONArray();
        for (JSONObject t : db.where("types", "parent_id", "31")) {
            types.add(obj("value", t.getString("merchant_type_name"), "take_out_mer_type_id", t.getString("merchant_type_id")));
        }
        return obj("merchant_list", pickAll(out, "merchant_id,shop_name,head_pic,comment_score,delivery_sales,delivery_fee,initial_get_price,distance"),
                "merchant_type_list", types);
    }

    private JSONObject shop(Req r) {
        return merchantView(db.need("merchants", "merchant_id", r.s("merchant_id"), "商家不存在"), r);
    }

    private static String address(JSONObject v) {
        return v.getString("merchant_city") + v.getString("merchant_county") + v.getString("address");
    }

    private static JSONArray album(Object... pictures) {
        JSONArray out = new JSONArray();
        for (Object p : pictures) {
            for (Object one : p instanceof JSONArray ? (JSONArray) p : new JSONArray(java.util.Collections.singletonList(p))) {
                out.add(obj("photo_album", one));
            }
        }
        return out;
    }

    private JSONArray reviews(String key, String id, int max) {
        JSONArray out = new JSONArray();
        for (JSONObject c : newestFirst(db.where("comments", key, id))) {
            if (out.size() < max) {
                out.add(evaluate(c));
            }
        }
        return out;
    }

    public Object merchantInfo(Req r) {
        JSONObject v = shop(r);
        JSONObject out = pick(v, "merchant_id,fir_mer_type,sec_mer_type,shop_name,comment_score,distance,address,merchant_mobile,is_delivery,is_collection");
        out.put("address", address(v));
        out.put("is_collection", collected(r, "2", v.getString("merchant_id")));
        out.put("photo_album", album(v.get("photos")));
        out.put("goods_list", pickAll(shelvedGoods(v.getString("merchant_id")),
                "logo,goods_price,market_price,product_name,purchase_notes,sales_amount,is_vip_have,goods_id"));
        return out;
    }

    public Object hotelInfo(Req r) {
        JSONObject v = shop(r);
        List<JSONObject> rooms = shelvedGoods(v.getString("merchant_id"));
        JSONObject out = pick(v, "merchant_id,shop_name,distance,comment_score,address,merchant_mobile");
        out.put("address", address(v));
        out.put("goods_num", String.valueOf(rooms.size()));
        out.put("comment_num", String.valueOf(db.where("comments", "merchant_id", v.getString("merchant_id")).size()));
        out.put("is_collection", collected(r, "2", v.getString("merchant_id")));
        out.put("photo_album", album(v.get("photos")));
        out.put("goods_list", pickAll(rooms, "goods_id,goods_price,product_name"));
        out.put("comment_list", reviews("merchant_id", v.getString("merchant_id"), 3));
        return out;
    }

    public Object goodsInfo(Req r) {
        JSONObject g = db.need("goods", "goods_id", r.s("goods_id"), "商品不存在");
        if (!"1".equals(g.getString("is_shelves"))) {
            throw new Fail("商品已下架");
        }
        JSONObject v = goodsView(g, r);
        JSONObject out = pick(v, "merchant_id,fir_mer_type,sec_mer_type,shop_name,comment_score,sales,address,merchant_mobile,distance,"
                + "is_collection,min_price,goods_price,market_price,product_name,is_vip_have,comment_num,purchase_notes,goods_delivery_fee,hotel_type");
        out.put("sales", g.getString("sales_amount"));
        out.put("address", address(v));
        out.put("is_collection", collected(r, "1", g.getString("goods_id")));
        out.put("comment_num", String.valueOf(db.where("comments", "goods_id", g.getString("goods_id")).size()));
        out.put("photo_album", album(g.get("logo"), v.get("photos")));
        out.put("comment_list", reviews("goods_id", g.getString("goods_id"), 3));
        return out;
    }

    public Object merchantQualifications(Req r) {
        JSONObject v = shop(r);
        JSONObject out = pick(v, "head_pic,shop_name,merchant_introduce,merchant_business_licences");
        out.put("merchant_qualifications", each("merchant_qualifications", v.getJSONArray("quals")));
        return out;
    }

    /** All goods of a merchant, grouped by their menu. */
    public Object merchantGoodsList(Req r) {
        JSONObject v = shop(r);
        List<String> menus = new ArrayList<>();
        List<JSONObject> goods = shelvedGoods(v.getString("merchant_id"));
        for (JSONObject g : goods) {
            if (!menus.contains(g.getString("menu_name"))) {
                menus.add(g.getString("menu_name"));
            }
        }
        goods.sort((a, b) -> menus.indexOf(a.getString("menu_name")) - menus.indexOf(b.getString("menu_name")));
        JSONArray menu = new JSONArray();
        for (String m : menus) {
            menu.add(obj("menu_id", String.valueOf(menu.size() + 1), "menu_name", m));
        }
        return obj("merchant_id", v.getString("merchant_id"), "shop_name", v.getString("shop_name"), "goods_menu", menu,
                "goods_list", pickAll(goods, "goods_id,product_name,sales_amount,goods_price,market_price,logo,menu_name"));
    }

    /** A take-out merchant's menu and the dishes on the shelf, in menu order. */
    public Object takeOutGoodsList(Req r) {
        JSONObject v = shop(r);
        List<JSONObject> menus = db.where("menus", "merchant_id", v.getString("merchant_id"));
        List<JSONObject> dishes = new ArrayList<>();
        for (JSONObject menu : menus) {
            for (JSONObject d : db.where("takeout", "menu_id", menu.getString("menu_id"))) {
                if ("1".equals(d.getString("is_shelves"))) {
                    JSONObject dish = pick(d, "take_out_goods_id,takeout_tradename,introduction,sales,goods_price,market_price,logo,menu_name,number");
                    dish.put("menu_name", menu.getString("menu_name"));
                    dish.put("number", "0");
                    dishes.add(dish);
                }
            }
        }
        JSONObject out = pick(v, "merchant_id,shop_name,takeout_announcement,delivery_fee,initial_get_price");
        out.put("take_out_menu", pickAll(menus, "menu_id,menu_name"));
        out.put("take_out_list", dishes);
        return out;
    }

    public Object takeOutGoodsInfo(Req r) {
        return obj("goods_content", db.need("takeout", "take_out_goods_id", r.s("take_out_goods_id"), "商品不存在").getString("goods_content"));
    }

    private List<JSONObject> goodsWhere(String flag, Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : db.t("goods")) {
            if ("1".equals(g.getString("is_shelves")) && "1".equals(g.getString(flag))) {
                out.add(goodsView(g, r));
            }
        }
        return newestFirst(out);
    }

    public Object todayGoods(Req r) {
        return pickAll(goodsWhere("is_today", r), "goods_id,logo,product_name,sales_amount,goods_price,market_price,announcement,merchant_id,fir_mer_type,sec_mer_type");
    }

    public Object vipGoods(Req r) {
        List<JSONObject> goods = goodsWhere("is_vip_have", r);
        for (JSONObject g : goods) {
            g.put("head_pic", g.getString("logo"));
        }
        return pickAll(goods, "goods_id,head_pic,shop_name,product_name,goods_price,market_price,sales_amount,merchant_id,fir_mer_type,sec_mer_type");
    }

    public Object preferentialGoods(Req r) {
        List<JSONObject> goods = goodsWhere("is_pref", r);
        for (JSONObject g : goods) {
            g.put("head_pic", g.getString("logo"));
        }
        return pickAll(page(goods, r), "goods_id,comment_score,shop_name,announcement,merchant_county,head_pic,is_vip_goods,vip_goods_name,"
                + "goods_price,market_price,product_name,merchant_id,fir_mer_type,sales_amount");
    }

    /**
     * Hotels (first-level type 57) of the city: hotel_type "1"/"2" keeps those with such rooms,
     * is_recommend "1" those rated 4.5 or more, price_order "1"/"2" sorts by price up/down.
     */
    public Object hotelList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : merchants(r)) {
            boolean rooms = r.s("hotel_type").isEmpty();
            for (JSONObject g : shelvedGoods(m.getString("merchant_id"))) {
                rooms |= g.getString("hotel_type").equals(r.s("hotel_type"));
            }
            if (m.getString("fir_mer_type").equals("57") && rooms && (!"1".equals(r.s("is_recommend")) || num(m, "comment_score") >= 4.5)) {
                out.add(m);
            }
        }
        if (r.s("price_order").matches("[12]")) {
            final int sign = r.s("price_order").equals("1") ? 1 : -1;
            out.sort((a, b) -> sign * Double.compare(num(a, "min_price"), num(b, "min_price")));
        }
        return pickAll(out, HOTEL);
    }

    public Object hotelIndex(Req r) {
        List<JSONObject> hotels = new ArrayList<>();
        for (JSONObject m : merchants(r)) {
            if (m.getString("fir_mer_type").equals("57")) {
                m.put("logo", m.getString("head_pic"));
                hotels.add(m);
            }
        }
        return obj("recommend_hotel", pickAll(hotels.subList(0, Math.min(3, hotels.size())), "merchant_id,shop_name,merchant_introduce,sales,min_price,comment_score,logo"),
                "hotel_list", pickAll(hotels, HOTEL));
    }
}
