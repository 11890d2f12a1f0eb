/* Part of the stand-in backend (see StandInServer): Article — agreements, help pages and push articles (HTML). */
package com.ixvonor.niubai.standin;

import com.ixvonor.niubai.standin.StandInServer.Req;

public class ArticleApi extends Api {

    private Object article(String key) {
        return obj("content", db.conf.getJSONObject("articles").getString(key));
    }

    public Object userAgreement(Req r) {
        return article("userAgreement");
    }

    public Object userRegisterAgreement(Req r) {
        return article("userRegisterAgreement");
    }

    public Object commonProblem(Req r) {
        return article("commonProblem");
    }

    public Object aboutUs(Req r) {
        return article("aboutUs");
    }

    public Object pushInfo(Req r) {
        return message(db.need("pushes", "push_id", r.s("push_id"), "消息不存在"), "push_id");
    }
}
