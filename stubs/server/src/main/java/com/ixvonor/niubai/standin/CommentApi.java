/* Part of the stand-in backend (see StandInServer): Comment — reviews of merchants and goods. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class CommentApi extends Api {

    /** A score with one decimal. */
    private static String score(double d) {
        return String.format(java.util.Locale.ROOT, "%.1f", d);
    }

    /**
     * Reviews of the goods (goods_id) or else of the merchant; type "2" satisfied (score 3 or more),
     * "3" unsatisfied, else all. The summary comes with an empty first page too, in the error's data.
     */
    public Object commentList(Req r) {
        List<JSONObject> all = r.s("goods_id").isEmpty() ? db.where("comments", "merchant_id", r.s("merchant_id")) : db.where("comments", "goods_id", r.s("goods_id"));
        List<JSONObject> shown = new ArrayList<>();
        double service = 0, dishes = 0;
        int good = 0;
        for (JSONObject c : newestFirst(all)) {
            JSONObject e = evaluate(c);
            boolean satisfied = num(e, "comment_score") >= 3;
            good += satisfied ? 1 : 0;
            service += num(c, "service_attitude");
            dishes += num(c, "dishes_score");
            if (r.s("type").equals("2") ? satisfied : !r.s("type").equals("3") || !satisfied) {
                shown.add(e);
            }
        }
        int n = Math.max(1, all.size());
        JSONObject out = obj("all_comment_num", String.valueOf(all.size()), "good_comment_num", String.valueOf(good),
                "bad_comment_num", String.valueOf(all.size() - good), "service_attitude", score(service / n),
                "dishes_score", score(dishes / n), "General", score((service + dishes) / 2 / n));
        out.put("comment", new JSONArray(new ArrayList<Object>(page(shown, r))));
        if (shown.isEmpty() && r.i("p", 1) <= 1) {
            throw new Fail("暂无评价", out);
        }
        return out;
    }

    /** Reviews an order that waits for it (status 3), which is then done; the merchant's score follows. */
    public Object addComment(Req r) {
        JSONObject o = db.need("orders", "order_id", r.s("order_id"), "订单不存在");
        if (!"3".equals(o.getString("status"))) {
            throw new Fail("该订单不能评价");
        }
        String content = r.need("content", "请写点评价吧~~");
        double service = r.d("service_attitude", 0), dishes = r.d("dishes_score", 0);
        if (service < 1 || service > 5 || dishes < 1 || dishes > 5) {
            throw new Fail("请为商家打分");
        }
        JSONArray pictures = new JSONArray();
        for (int i = 0; i < 5; i++) {
            if (!r.s("picture" + i).isEmpty()) {
                pictures.add(r.s("picture" + i));
            }
        }
        db.add("comments", "comment_id", obj("merchant_id", o.getString("merchant_id"), "goods_id", o.getString("goods_id"),
                "order_id", o.getString("order_id"), "m_id", o.getString("m_id"), "content", content, "service_attitude", score(service),
                "dishes_score", score(dishes), "reply", "", "pictures", pictures, "create_time", now()));
        o.put("status", "4");
        double sum = 0;
        List<JSONObject> all = db.where("comments", "merchant_id", o.getString("merchant_id"));
        for (JSONObject c : all) {
            sum += (num(c, "service_attitude") + num(c, "dishes_score")) / 2;
        }
        db.get("merchants", "merchant_id", o.getString("merchant_id")).put("comment_score", score(sum / all.size()));
        return ok("评价成功");
    }
}
