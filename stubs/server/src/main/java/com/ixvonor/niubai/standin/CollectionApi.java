/* Part of the stand-in backend (see StandInServer): Collection — a member's saved goods (object_type "1") and merchants ("2"). */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class CollectionApi extends Api {

    private JSONObject find(Req r) {
        String type = r.s("object_type"), id = r.s("object_id");
        if (type.equals("1") ? db.get("goods", "goods_id", id) == null : !type.equals("2") || db.get("merchants", "merchant_id", id) == null) {
            throw new Fail("收藏对象不存在");
        }
        return collection(member(r).getString("m_id"), type, id);
    }

    public Object addCollection(Req r) {
        if (find(r) != null) {
            throw new Fail("您已收藏过了");
        }
        db.t("collections").add(obj("m_id", r.s("m_id"), "object_type", r.s("object_type"), "object_id", r.s("object_id"), "create_time", now()));
        return ok("收藏成功");
    }

    public Object deleteCollection(Req r) {
        JSONObject c = find(r);
        if (c == null) {
            throw new Fail("您还未收藏");
        }
        db.t("collections").remove(c);
        return ok("取消收藏成功");
    }

    private List<JSONObject> collected(Req r, String type) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : newestFirst(db.where("collections", "m_id", member(r).getString("m_id")))) {
            if (c.getString("object_type").equals(type)) {
                out.add(type.equals("1") ? goodsView(db.get("goods", "goods_id", c.getString("object_id")), r)
                        : merchantView(db.get("merchants", "merchant_id", c.getString("object_id")), r));
            }
        }
        return out;
    }

    private Object result(Req r, String type, String fields) {
        List<JSONObject> shops = collected(r, "2"), goods = collected(r, "1");
        return obj("collect", pickAll(type.equals("2") ? shops : goods, fields), "merchant_num", String.valueOf(shops.size()),
                "goods_num", String.valueOf(goods.size()));
    }

    public Object myCollectMerchant(Req r) {
        return result(r, "2", "merchant_id,head_pic,shop_name,comment_score,distance,min_price,merchant_mobile,merchant_county,merchant_type_name,merchant_type_id");
    }

    public Object myCollectGoods(Req r) {
        return result(r, "1", "goods_id,product_name,logo,market_price,goods_price,announcement,distance,merchant_county,merchant_type_name,merchant_type_id");
    }
}
