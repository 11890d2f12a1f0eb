/* Part of the stand-in backend (see StandInServer): Feedback — kept in the table "feedback". */
package com.ixvonor.niubai.standin;

import com.ixvonor.niubai.standin.StandInServer.Req;

public class FeedbackApi extends Api {

    public Object addFeedback(Req r) {
        db.t("feedback").add(obj("content", r.need("content", "请填写反馈内容"), "contact", r.s("contact"), "create_time", now()));
        return ok("感谢您的反馈");
    }
}
