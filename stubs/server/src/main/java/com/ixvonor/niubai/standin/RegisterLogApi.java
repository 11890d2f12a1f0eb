/* Part of the stand-in backend (see StandInServer): RegisterLog — SMS codes, register, log in. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

public class RegisterLogApi extends Api {
    static final String MOBILE = "1[3-9]\\d{9}";

    /** type: activate (register), new_bind (new phone) need an unknown phone; retrieve, re_pay, mo_bind a known one. */
    public Object sendVerify(Req r) {
        String account = r.s("account"), type = r.need("type", "缺少验证码类型");
        if (!account.matches(MOBILE)) {
            throw new Fail("请输入正确的手机号");
        }
        boolean known = memberByAccount(account) != null;
        if (type.matches("activate|new_bind") && known) {
            throw new Fail("该手机号已注册");
        }
        if (!type.matches("activate|new_bind") && !known) {
            throw new Fail("该手机号未注册");
        }
        db.sendSms(account, type);
        return ok("验证码已发送");
    }

    public Object register(Req r) {
        String account = r.s("account");
        if (!account.matches(MOBILE)) {
            throw new Fail("请输入正确的手机号");
        }
        if (memberByAccount(account) != null) {
            throw new Fail("该手机号已注册");
        }
        checkSms(account, "activate", r);
        newPassword(r.s("password"));
        String recommender = "";
        if (!r.s("m_recommend_account").isEmpty()) {
            JSONObject rec = memberByAccount(r.s("m_recommend_account"));
            if (rec == null || !"1".equals(rec.getString("is_vip"))) {
                throw new Fail("推荐人不是会员");
            }
            recommender = rec.getString("m_id");
        }
        JSONObject m = db.add("members", "m_id", obj("account", account, "password", r.s("password"), "pay_password", "",
                "answers", new JSONObject(), "m_nickname", "用户" + account.substring(7), "m_head_pic", "", "m_type", "0",
                "merchant_id", "", "is_bartender", "0", "is_vip", "0", "vip_expire", "0", "m_balance", "0.00", "cow_icon", "0",
                "m_sex", "0", "m_birthday", "0", "m_email", "", "m_province", "", "m_city", "", "m_county", "",
                "easemob_account", "nb" + account, "easemob_password", "", "create_time", now(), "recommender", recommender));
        m.put("easemob_password", "em" + m.getString("m_id"));
        return ok("注册成功", userInfo(m));
    }

    public Object login(Req r) {
        JSONObject m = memberByAccount(r.s("account"));
        if (m == null) {
            throw new Fail("该账号未注册");
        }
        if (!m.getString("password").equals(r.s("password"))) {
            throw new Fail("密码错误");
        }
        return ok("登录成功", userInfo(m));
    }
}
