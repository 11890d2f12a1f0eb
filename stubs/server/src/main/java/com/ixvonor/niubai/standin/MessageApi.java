/* Part of the stand-in backend (see StandInServer): Message — a member's messages (status "0" unread). */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

public class MessageApi extends Api {
    static final String MESSAGE = "message_id,title,content,create_time,status";

    public Object messageList(Req r) {
        return pickAll(page(newestFirst(db.where("messages", "m_id", member(r).getString("m_id"))), r), MESSAGE);
    }

    /** Reading a message marks it read. */
    public Object messageInfo(Req r) {
        JSONObject msg = db.need("messages", "message_id", r.s("message_id"), "消息不存在");
        msg.put("status", "1");
        return pick(msg, MESSAGE);
    }

    public Object deleteMessage(Req r) {
        db.t("messages").remove(db.need("messages", "message_id", r.s("message_id"), "消息不存在"));
        return ok("删除成功");
    }
}
