/* Part of the stand-in backend (see StandInServer): Circles — members' circles (group chats run through the chat stand-in). */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CirclesApi extends Api {
    static final String CIRCLE = "circle_portrait,circle_name,is_owner,circles_id,easemob_groups_id,member_num,circle_introduction,"
            + "vip_permission,circles_sn,member_list,member_circles_list";

    private JSONObject circle(Req r) {
        return db.need("circles", "circles_id", r.s("circles_id"), "圈子不存在");
    }

    private static boolean in(JSONObject c, String mId) {
        return c.getJSONArray("members").contains(mId);
    }

    /** A circle as CircleInfo, seen by member mId. */
    private JSONObject view(JSONObject c, String mId) {
        JSONObject v = pick(c, CIRCLE);
        JSONArray members = new JSONArray();
        for (Object id : c.getJSONArray("members")) {
            JSONObject m = db.get("members", "m_id", (String) id);
            members.add(pick(m, "m_id,m_head_pic,m_nickname,easemob_account"));
        }
        v.put("is_owner", c.getString("m_id").equals(mId) ? "1" : "0");
        v.put("member_num", String.valueOf(members.size()));
        v.put("member_list", members);
        v.put("member_circles_list", members);
        return v;
    }

    private JSONArray views(List<JSONObject> circles, String mId) {
        JSONArray out = new JSONArray();
        for (JSONObject c : circles) {
            out.add(view(c, mId));
        }
        return out;
    }

    /** Circles the member neither owns nor joined; the recommended ones, or the others in a new order. */
    private List<JSONObject> others(String mId, boolean recommended) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : db.t("circles")) {
            if (!in(c, mId) && "1".equals(c.getString("is_recommend")) == recommended) {
                out.add(c);
            }
        }
        if (!recommended) {
            Collections.shuffle(out, db.random);
        }
        return out;
    }

    public Object circlesList(Req r) {
        String me = member(r).getString("m_id");
        List<JSONObject> mine = new ArrayList<>(), joined = new ArrayList<>();
        for (JSONObject c : db.t("circles")) {
            if (c.getString("m_id").equals(me)) {
                mine.add(c);
            } else if (in(c, me)) {
                joined.add(c);
            }
        }
        List<JSONObject> recommended = others(me, true);
        return obj("my_circles", views(mine, me), "join_circles", views(joined, me), "is_recommend", recommended.isEmpty() ? "0" : "1",
                "recommend_circles", views(recommended, me), "interest_circles", views(others(me, false), me));
    }

    public Object interestCircles(Req r) {
        String me = member(r).getString("m_id");
        return obj("interest_circles", views(others(me, false), me));
    }

    /** A member owns one circle, a VIP two. */
    public Object createCircles(Req r) {
        JSONObject m = member(r);
        String name = r.need("circle_name", "圈子名称不能为空");
        String portrait = r.need("circle_portrait", "请选择圈子头像");
        int owned = db.where("circles", "m_id", m.getString("m_id")).size();
        if (owned >= ("1".equals(m.getString("is_vip")) ? 2 : 1)) {
            throw new Fail("您创建的圈子数量已达上限");
        }
        if (db.get("circles", "circle_name", name) != null) {
            throw new Fail("圈子名称已存在");
        }
        JSONArray members = new JSONArray();
        members.add(m.getString("m_id"));
        JSONObject c = db.add("circles", "circles_id", obj("circle_name", name, "circle_portrait", portrait,
                "circle_introduction", r.s("circle_introduction"), "m_id", m.getString("m_id"), "members", members,
                "vip_permission", "普通圈友", "is_recommend", "0", "create_time", now()));
        c.put("circles_sn", String.valueOf(100000 + Integer.parseInt(c.getString("circles_id"))));
        c.put("easemob_groups_id", "g" + c.getString("circles_sn"));
        return ok("创建成功", obj("circles_id", c.getString("circles_id")));
    }

    public Object memberCirclesInfo(Req r) {
        return view(circle(r), r.s("m_id"));
    }

    public Object friendList(Req r) {
        return view(circle(r), "");
    }

    public Object findCircles(Req r) {
        return obj("circles_id", db.need("circles", "circles_sn", r.need("circles_sn", "请先填写圈子Id"), "圈子不存在").getString("circles_id"));
    }

    public Object addMemberCircles(Req r) {
        JSONObject c = circle(r);
        String me = member(r).getString("m_id");
        if (in(c, me)) {
            throw new Fail("您已在该圈子中");
        }
        c.getJSONArray("members").add(me);
        return ok("加入成功");
    }

    /** A member leaves; when the owner leaves, the circle is dissolved. */
    public Object deleteMemberCircles(Req r) {
        JSONObject c = circle(r);
        String me = member(r).getString("m_id");
        if (!in(c, me)) {
            throw new Fail("您不在该圈子中");
        }
        if (c.getString("m_id").equals(me)) {
            db.t("circles").remove(c);
            return ok("圈子已解散");
        }
        c.getJSONArray("members").remove(me);
        return ok("退出成功");
    }

    public Object kickFriend(Req r) {
        JSONObject c = circle(r);
        if (!c.getString("m_id").equals(r.s("m_id"))) {
            throw new Fail("只有圈主可以踢人");
        }
        if (r.s("kick_id").equals(r.s("m_id")) || !in(c, r.s("kick_id"))) {
            throw new Fail("该圈友不在圈子中");
        }
        c.getJSONArray("members").remove(r.s("kick_id"));
        return ok("已踢出该圈友");
    }

    public Object modifyMemberCircles(Req r) {
        JSONObject c = circle(r);
        String name = r.need("circle_name", "圈子名称不能为空");
        JSONObject same = db.get("circles", "circle_name", name);
        if (same != null && same != c) {
            throw new Fail("圈子名称已存在");
        }
        c.put("circle_name", name);
        c.put("circle_introduction", r.s("circle_introduction"));
        if (!r.s("circle_portrait").isEmpty()) {
            c.put("circle_portrait", r.s("circle_portrait"));
        }
        return ok("修改成功");
    }
}
