/* Part of the stand-in backend (see StandInServer): LifeMessage — supply (type "1") and demand ("2") posts. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.util.ArrayList;
import java.util.List;

public class LifeMessageApi extends Api {
    static final String POST = "life_m_id,m_id,type,title,content,create_time";

    public Object addLifeMessage(Req r) {
        JSONObject m = member(r);
        if (!r.s("type").matches("[12]")) {
            throw new Fail("请选择供应或求购");
        }
        db.add("life", "life_m_id", obj("m_id", m.getString("m_id"), "type", r.s("type"), "title", r.need("title", "请填写标题"),
                "content", r.need("content", "请填写发布内容"), "create_time", now()));
        return ok("发布成功");
    }

    /** Posts of a type, only the member's own when m_id is sent. */
    public Object lifeMessageList(Req r) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : db.where("life", "type", r.s("type"))) {
            if (r.s("m_id").isEmpty() || r.s("m_id").equals(p.getString("m_id"))) {
                out.add(p);
            }
        }
        return pickAll(page(newestFirst(out), r), POST);
    }

    public Object lifeMessageInfo(Req r) {
        return pick(db.need("life", "life_m_id", r.s("life_m_id"), "信息不存在"), POST);
    }

    public Object deleteLifeMessage(Req r) {
        db.t("life").remove(db.need("life", "life_m_id", r.s("life_m_id"), "信息不存在"));
        return ok("删除成功");
    }
}
