/* Part of the stand-in backend (see StandInServer): Address — a member's delivery addresses and the region tree. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.List;

public class AddressApi extends Api {
    static final String ADDRESS = "address_id,consignee,phone,province,city,county,province_id,city_id,county_id,address,postcode,is_default";

    private JSONObject view(JSONObject a) {
        JSONObject v = pick(a, ADDRESS);
        v.put("province", region(a.getString("province_id")));
        v.put("city", region(a.getString("city_id")));
        v.put("county", region(a.getString("county_id")));
        return v;
    }

    public Object getDefaultAddress(Req r) {
        for (JSONObject a : db.where("addresses", "m_id", member(r).getString("m_id"))) {
            if ("1".equals(a.getString("is_default"))) {
                return view(a);
            }
        }
        throw new Fail("暂无默认地址");
    }

    public Object addressList(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject a : db.where("addresses", "m_id", member(r).getString("m_id"))) {
            out.add("1".equals(a.getString("is_default")) ? 0 : out.size(), view(a));
        }
        return out;
    }

    public Object addressInfo(Req r) {
        return view(db.need("addresses", "address_id", r.s("address_id"), "地址不存在"));
    }

    public Object addAddress(Req r) {
        JSONObject a = fill(r, obj("m_id", member(r).getString("m_id")));
        if (db.where("addresses", "m_id", a.getString("m_id")).isEmpty()) {
            a.put("is_default", "1");
        }
        db.add("addresses", "address_id", a);
        return ok("添加成功", obj("address_id", a.getString("address_id")));
    }

    public Object modifyAddress(Req r) {
        fill(r, db.need("addresses", "address_id", r.s("address_id"), "地址不存在"));
        return ok("修改成功");
    }

    public Object deleteAddress(Req r) {
        JSONObject a = db.need("addresses", "address_id", r.s("address_id"), "地址不存在");
        db.t("addresses").remove(a);
        List<JSONObject> left = db.where("addresses", "m_id", a.getString("m_id"));
        if ("1".equals(a.getString("is_default")) && !left.isEmpty()) {
            left.get(0).put("is_default", "1");
        }
        return ok("删除成功");
    }

    /** Checks the fields and writes them into the row; a new default clears the member's old one. */
    private JSONObject fill(Req r, JSONObject a) {
        if (r.s("consignee").length() < 2) {
            throw new Fail("姓名长度不够");
        }
        if (r.s("phone").length() < 7) {
            throw new Fail("电话长度不够");
        }
        JSONObject city = db.get("regions", "region_id", r.s("city"));
        JSONObject county = db.get("regions", "region_id", r.s("county"));
        if (city == null || !city.getString("parent_id").equals(r.s("province"))
                || (!r.s("county").isEmpty() && (county == null || !county.getString("parent_id").equals(r.s("city"))))) {
            throw new Fail("请选择地区");
        }
        if (r.s("address").length() < 5) {
            throw new Fail("地址长度不够");
        }
        a.putAll(obj("consignee", r.s("consignee"), "phone", r.s("phone"), "province_id", r.s("province"), "city_id", r.s("city"),
                "county_id", r.s("county"), "address", r.s("address"), "postcode", r.s("postcode"), "is_default", "1".equals(r.s("is_default")) ? "1" : "0"));
        if (a.getString("is_default").equals("1")) {
            for (JSONObject other : db.where("addresses", "m_id", a.getString("m_id"))) {
                other.put("is_default", other == a ? "1" : "0");
            }
        }
        return a;
    }

    /** Provinces, each with its cities (city), each with its counties (county). */
    public Object getThreeLibrary(Req r) {
        return children("0", 0);
    }

    private JSONArray children(String parent, int level) {
        JSONArray out = new JSONArray();
        for (JSONObject x : db.where("regions", "parent_id", parent)) {
            JSONObject v = pick(x, "region_id,region_name");
            if (level < 2) {
                v.put(level == 0 ? "city" : "county", children(x.getString("region_id"), level + 1));
            }
            out.add(v);
        }
        return out;
    }
}
