/* Part of the stand-in backend (see StandInServer): Member — profile, passwords, wallet, VIP, merchant side. */
package com.ixvonor.niubai.standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixvonor.niubai.standin.StandInServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MemberApi extends Api {

    // ---- account and profile ----

    /** The member of the phone sent, once the code sent to it for this purpose checks. */
    private JSONObject verified(Req r, String type) {
        JSONObject m = db.need("members", "account", r.s("account"), "该手机号未注册");
        checkSms(r.s("account"), type, r);
        return m;
    }

    public Object resetPassword(Req r) {
        verified(r, "retrieve").put("password", newPassword(r.s("password")));
        return ok("密码重置成功");
    }

    public Object modifyPassword(Req r) {
        JSONObject m = member(r);
        if (!m.getString("password").equals(r.s("old_pass"))) {
            throw new Fail("原密码错误");
        }
        m.put("password", newPassword(r.s("new_pass")));
        return ok("密码修改成功");
    }

    public Object memberCenter(Req r) {
        return userInfo(member(r));
    }

    public Object baseData(Req r) {
        return userInfo(member(r));
    }

    public Object modifyPreCity(Req r) {
        JSONObject m = member(r);
        for (String f : new String[]{"m_province", "m_city", "m_county"}) {
            if (!r.s(f).isEmpty() && region(r.s(f)).isEmpty()) {
                throw new Fail("地区不存在");
            }
            m.put(f, r.s(f));
        }
        return ok("设置成功");
    }

    public Object modifyHeadPic(Req r) {
        member(r).put("m_head_pic", r.need("m_head_pic", "请选择头像"));
        return ok("头像修改成功", obj("m_head_pic", r.s("m_head_pic")));
    }

    public Object modifySex(Req r) {
        if (!r.s("m_sex").matches("[12]")) {
            throw new Fail("性别不正确");
        }
        member(r).put("m_sex", r.s("m_sex"));
        return ok("修改成功");
    }

    public Object modifyBirthday(Req r) {
        JSONObject m = member(r);
        try {
            long t = new SimpleDateFormat("yyyy-MM-dd").parse(r.s("m_birthday")).getTime() / 1000;
            if (t > nowSec()) {
                throw new Fail("生日不能晚于今天");
            }
            m.put("m_birthday", String.valueOf(t));
        } catch (ParseException e) {
            throw new Fail("日期格式不正确");
        }
        return ok("修改成功");
    }

    public Object modifyNickname(Req r) {
        String name = r.need("m_nickname", "请输入昵称");
        if (name.length() > 16) {
            throw new Fail("昵称不能超过16个字");
        }
        member(r).put("m_nickname", name);
        return ok("修改成功");
    }

    public Object modifyEmail(Req r) {
        if (!r.s("m_email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Fail("邮箱格式不正确");
        }
        member(r).put("m_email", r.s("m_email"));
        return ok("修改成功");
    }

    /** Step 1 of a phone change: the code sent to the current phone. */
    public Object modifyBindOne(Req r) {
        verified(r, "mo_bind").put("bind_ok", "1");
        return ok("验证成功");
    }

    /** Step 2: the new phone and the code sent to it. */
    public Object modifyBindTwo(Req r) {
        JSONObject m = member(r);
        if (!"1".equals(m.getString("bind_ok"))) {
            throw new Fail("请先验证原手机号");
        }
        if (!r.s("account").matches(RegisterLogApi.MOBILE)) {
            throw new Fail("请填写正确的手机号码");
        }
        if (memberByAccount(r.s("account")) != null) {
            throw new Fail("该手机号已注册");
        }
        checkSms(r.s("account"), "new_bind", r);
        m.put("account", r.s("account"));
        m.remove("bind_ok");
        return ok("手机号修改成功");
    }

    // ---- wallet ----

    public Object myWallet(Req r) {
        JSONObject m = member(r);
        return obj("m_balance", m.getString("m_balance"), "exit_pay_pass", m.getString("pay_password").isEmpty() ? "0" : "1");
    }

    public Object supportBank(Req r) {
        return pickAll(db.t("banks"), "bank_name,bank_icon,support_bank_id");
    }

    public Object memberBankList(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject b : db.where("member_banks", "m_id", member(r).getString("m_id"))) {
            JSONObject bank = db.get("banks", "support_bank_id", b.getString("support_bank_id"));
            out.add(obj("m_bank_id", b.getString("m_bank_id"), "bank_name", bank.getString("bank_name"),
                    "bank_icon", bank.getString("bank_icon"), "card_number", b.getString("card_number")));
        }
        return out;
    }

    public Object addMemberBank(Req r) {
        JSONObject m = member(r);
        db.need("banks", "support_bank_id", r.s("support_bank_id"), "请先选择开户行");
        String card = r.s("card_number").replace(" ", "");
        if (!card.matches("\\d{12,19}")) {
            throw new Fail("银行卡号不正确");
        }
        r.need("name", "请先输入开户人姓名");
        if (!r.s("id_number").matches("\\d{17}[\\dXx]")) {
            throw new Fail("身份证号不正确");
        }
        if (!r.s("mobile").matches(RegisterLogApi.MOBILE)) {
            throw new Fail("手机号不正确");
        }
        for (JSONObject b : db.where("member_banks", "m_id", m.getString("m_id"))) {
            if (b.getString("card_number").equals(card)) {
                throw new Fail("该银行卡已绑定");
            }
        }
        db.add("member_banks", "m_bank_id", obj("m_id", m.getString("m_id"), "support_bank_id", r.s("support_bank_id"),
                "card_number", card, "name", r.s("name"), "id_number", r.s("id_number"), "mobile", r.s("mobile")));
        return ok("绑定成功");
    }

    public Object deleteMemberBank(Req r) {
        db.t("member_banks").remove(db.need("member_banks", "m_bank_id", r.s("m_bank_id"), "银行卡不存在"));
        return ok("删除成功");
    }

    public Object fundsDetails(Req r) {
        return pickAll(page(newestFirst(db.where("funds", "m_id", member(r).getString("m_id"))), r), "title,create_time,money,is_position");
    }

    /** type "1": from the member's balance; "2": from the income of the member's shop. */
    public Object withdraw(Req r) {
        JSONObject m = member(r);
        JSONObject card = db.need("member_banks", "m_bank_id", r.s("m_bank_id"), "请先选择提现银行卡");
        if (!card.getString("m_id").equals(m.getString("m_id"))) {
            throw new Fail("请先选择提现银行卡");
        }
        String bank = db.get("banks", "support_bank_id", card.getString("support_bank_id")).getString("bank_name");
        String no = card.getString("card_number");
        return takeOut(m, r, "提现到" + bank + "(尾号" + no.substring(no.length() - 4) + ")");
    }

    public Object alipayWithdraw(Req r) {
        JSONObject m = member(r);
        r.need("alipay_number", "请输入支付宝账号");
        r.need("name", "请输入支付宝用户姓名");
        r.need("mobile", "请输入联系电话");
        return takeOut(m, r, "提现到支付宝(" + r.s("alipay_number") + ")");
    }

    private Object takeOut(JSONObject m, Req r, String title) {
        double amount = r.d("money", 0);
        if (amount <= 0) {
            throw new Fail("请先填写提现金额");
        }
        if ("2".equals(r.s("type"))) {
            JSONObject shop = db.need("merchants", "merchant_id", m.getString("merchant_id"), "您还不是商家");
            if (num(shop, "balance") < amount - 0.001) {
                throw new Fail("金额不足无法提现");
            }
            merchantIncome(shop.getString("merchant_id"), -amount);
            db.t("funds").add(obj("m_id", m.getString("m_id"), "title", "店铺收入" + title, "money", money(amount), "is_position", "0", "create_time", now()));
        } else {
            if (num(m, "m_balance") < amount - 0.001) {
                throw new Fail("金额不足无法提现");
            }
            fund(m, title, -amount);
        }
        db.t("withdraws").add(obj("m_id", m.getString("m_id"), "type", r.s("type"), "money", money(amount), "to", title, "create_time", now()));
        return ok("提现申请已提交，请等待到账");
    }

    public Object jackpotsMoney(Req r) {
        return moneyLib(r, "jackpots");
    }

    public Object circlesMoney(Req r) {
        return moneyLib(r, "circles");
    }

    private Object moneyLib(Req r, String kind) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject x : db.where("moneylib", "m_id", member(r).getString("m_id"))) {
            if (x.getString("kind").equals(kind)) {
                rows.add(x);
            }
        }
        return pickAll(page(newestFirst(rows), r), "money,create_time");
    }

    public Object rechargeOrder(Req r) {
        JSONObject m = member(r);
        if (r.d("money", 0) <= 0) {
            throw new Fail("请填写充值金额");
        }
        return created(newOrder("recharge", m, "", r.d("money", 0)));
    }

    /** Recharges are paid through Alipay/WeChat only, which the stand-ins never complete. */
    public Object rechargeOrderStatus(Req r) {
        return obj("status", orderBySn(r, "recharge").getString("pay_status"));
    }

    // ---- pay password ----

    public Object isPayPassword(Req r) {
        JSONObject m = member(r);
        return obj("is_pay_password", m.getString("pay_password").isEmpty() ? "0" : "1", "pay_password", m.getString("pay_password"));
    }

    public Object secrecyLibrary(Req r) {
        return pickAll(db.t("questions"), "question,secrecy_library_id");
    }

    public Object setPayPassword(Req r) {
        JSONObject m = member(r);
        if (!m.getString("pay_password").isEmpty()) {
            throw new Fail("您已设置过支付密码");
        }
        String pass = payPassword(r);
        JSONArray answers = JSON.parseArray(r.need("answer_json", "请先填写密保问题"));
        JSONObject kept = new JSONObject();
        for (int i = 0; i < answers.size(); i++) {
            String id = answers.getJSONObject(i).getString("secrecy_library_id"), answer = answers.getJSONObject(i).getString("answer");
            db.need("questions", "secrecy_library_id", id, "密保问题不存在");
            if (answer == null || answer.trim().isEmpty()) {
                throw new Fail("请先填写密保答案");
            }
            kept.put(id, answer.trim());
        }
        if (answers.size() != 3 || kept.size() != 3) {
            throw new Fail("请选择三个不同的密保问题");
        }
        m.put("answers", kept);
        m.put("pay_password", pass);
        return ok("支付密码设置成功");
    }

    private static String payPassword(Req r) {
        if (!r.s("pay_password").matches("\\d{6}")) {
            throw new Fail("支付密码须为6位数字");
        }
        return r.s("pay_password");
    }

    /** Changing it: step 1 checks the old pay password, step 2 sets the new one. */
    public Object modifyPayPassOne(Req r) {
        JSONObject m = member(r);
        if (m.getString("pay_password").isEmpty() || !m.getString("pay_password").equals(r.s("pay_password"))) {
            throw new Fail("支付密码错误");
        }
        m.put("pay_reset", "1");
        return ok("验证成功");
    }

    public Object modifyPayPassTwo(Req r) {
        return resetPayPassThree(r);
    }

    /** Recovering it: the code sent to the phone (or the security answers), then the new password. */
    public Object resetPayPassOne(Req r) {
        verified(r, "re_pay").put("pay_reset", "1");
        return ok("验证成功");
    }

    public Object resetPayPassTwo(Req r) {
        JSONObject m = member(r);
        JSONArray answers = JSON.parseArray(r.need("answer_json", "请填写密保答案"));
        JSONObject kept = m.getJSONObject("answers");
        for (int i = 0; i < answers.size(); i++) {
            JSONObject a = answers.getJSONObject(i);
            if (!String.valueOf(a.getString("answer")).trim().equals(kept.getString(a.getString("secrecy_library_id")))) {
                throw new Fail("密保答案错误");
            }
        }
        if (answers.isEmpty() || kept.isEmpty()) {
            throw new Fail("密保答案错误");
        }
        m.put("pay_reset", "1");
        return ok("验证成功");
    }

    public Object resetPayPassThree(Req r) {
        JSONObject m = member(r);
        if (!"1".equals(m.getString("pay_reset"))) {
            throw new Fail("请先验证身份");
        }
        m.put("pay_password", payPassword(r));
        m.remove("pay_reset");
        return ok("支付密码设置成功");
    }

    // ---- VIP ----

    public Object vipPage(Req r) {
        JSONObject m = db.get("members", "m_id", r.s("m_id"));
        JSONObject vip = db.conf.getJSONObject("vip");
        boolean isVip = m != null && "1".equals(m.getString("is_vip")) && num(m, "vip_expire") > nowSec();
        return obj("is_login", m == null ? "0" : "1", "m_head_pic", m == null ? "" : m.getString("m_head_pic"),
                "m_nickname", m == null ? "" : m.getString("m_nickname"), "money", vip.getString("money"),
                "is_vip", isVip ? "1" : "0", "expire_time", isVip ? m.getString("vip_expire") : "0",
                "experience_money", vip.getString("experience_money"));
    }

    /** type "0": a year at the price of vipPage; "1": the 7-day trial. */
    public Object applyVipOrder(Req r) {
        JSONObject m = member(r);
        JSONObject vip = db.conf.getJSONObject("vip");
        boolean trial = "1".equals(r.s("type"));
        JSONObject o = newOrder("vip", m, "", num(vip, trial ? "experience_money" : "money"));
        o.put("vip_days", trial ? "7" : "365");
        o.put("title", trial ? "会员七天体验" : "开通会员");
        o.put("pay_type", r.s("pay_type"));
        return created(o);
    }

    public Object applyVipOrderStatus(Req r) {
        return obj("status", orderBySn(r, "vip").getString("pay_status"));
    }

    public Object cashPayVipOrder(Req r) {
        JSONObject o = orderBySn(r, "vip");
        JSONObject m = payFromBalance(o, r);
        long from = Math.max(nowSec(), (long) num(m, "vip_expire"));
        m.put("vip_expire", String.valueOf(from + 86400L * Long.parseLong(o.getString("vip_days"))));
        m.put("is_vip", "1");
        o.put("status", "4");
        o.put("complete_time", now());
        return ok("支付成功", obj("staus", "1"));
    }

    // ---- merchant side ----

    public Object myShop(Req r) {
        return pick(db.need("merchants", "merchant_id", r.s("merchant_id"), "店铺不存在"), "merchant_id,shop_name,merchant_introduce,head_pic");
    }

    public Object businessScope(Req r) {
        return each("business_scope", db.conf.getJSONArray("scopes"));
    }

    public Object applyMerchant(Req r) {
        JSONObject m = member(r);
        if ("3".equals(m.getString("m_type"))) {
            throw new Fail("您已是商家");
        }
        if ("2".equals(m.getString("m_type"))) {
            throw new Fail("会员正在审核成为商家");
        }
        r.need("name", "请填写姓名");
        if (!r.s("mobile").matches("[\\d-]{7,}")) {
            throw new Fail("请填写正确的电话号码");
        }
        r.need("shop_name", "请填写店铺名称");
        if (!db.conf.getJSONArray("scopes").contains(r.s("business_scope"))) {
            throw new Fail("请选择经营范围");
        }
        m.put("m_type", "2");
        db.t("applications").add(obj("m_id", m.getString("m_id"), "name", r.s("name"), "mobile", r.s("mobile"),
                "shop_name", r.s("shop_name"), "business_scope", r.s("business_scope"), "create_time", now()));
        return ok("申请已提交，请等待审核");
    }

    public Object goodsList(Req r) {
        return pickAll(page(db.where("goods", "merchant_id", r.s("merchant_id")), r),
                "goods_id,product_name,sales_amount,goods_price,market_price,logo,is_shelves");
    }

    public Object takeOutGoodsList(Req r) {
        return pickAll(page(db.where("takeout", "merchant_id", r.s("merchant_id")), r),
                "take_out_goods_id,takeout_tradename,sales,goods_price,market_price,introduction,logo,is_shelves");
    }

    /** type "1" puts it on the shelf, "2" takes it off. */
    public Object shelvesGoods(Req r) {
        return shelve(db.need("goods", "goods_id", r.s("goods_id"), "商品不存在"), r.s("type"));
    }

    public Object shelvesTakeOutGoods(Req r) {
        return shelve(db.need("takeout", "take_out_goods_id", r.s("take_out_goods_id"), "商品不存在"), r.s("type"));
    }

    private static Object shelve(JSONObject g, String type) {
        if (!type.matches("[12]")) {
            throw new Fail("操作类型不正确");
        }
        String want = type.equals("1") ? "1" : "0";
        if (want.equals(g.getString("is_shelves"))) {
            throw new Fail(want.equals("1") ? "商品已上架" : "商品已下架");
        }
        g.put("is_shelves", want);
        return ok(want.equals("1") ? "上架成功" : "下架成功");
    }

    /** Paid, not refunded orders of the shop: today, yesterday and all, split by kind. */
    public Object incomeManager(Req r) {
        JSONObject shop = db.need("merchants", "merchant_id", r.s("merchant_id"), "店铺不存在");
        long today = today();
        JSONObject out = obj("merchant_balance", shop.getString("balance"));
        out.put("today_income", income(shop, today, Long.MAX_VALUE));
        out.put("yesterday_income", income(shop, today - 86400, today));
        out.put("history_income", income(shop, 0, Long.MAX_VALUE));
        return out;
    }

    private JSONObject income(JSONObject shop, long from, long to) {
        double total = 0;
        JSONObject out = obj("total", "");
        for (String kind : new String[]{"goods", "takeout", "direct"}) {
            int count = 0;
            double sum = 0;
            for (JSONObject o : db.where("orders", "merchant_id", shop.getString("merchant_id"))) {
                long t = (long) num(o, "pay_time");
                if (o.getString("kind").equals(kind) && "1".equals(o.getString("pay_status")) && !"5".equals(o.getString("status")) && t >= from && t < to) {
                    count++;
                    sum += num(o, "order_price");
                }
            }
            total += sum;
            JSONArray a = new JSONArray();
            a.add(obj("count", String.valueOf(count), "total_price", money(sum)));
            out.put(kind, a);
        }
        out.put("total", money(total));
        return out;
    }

    public Object bartenderIndex(Req r) {
        JSONObject m = member(r);
        if (!"1".equals(m.getString("is_bartender")) || !m.getString("merchant_id").equals(r.s("merchant_id"))) {
            throw new Fail("您还未成为店小二");
        }
        JSONObject shop = db.need("merchants", "merchant_id", r.s("merchant_id"), "店铺不存在");
        return obj("shop_name", shop.getString("shop_name"), "announcement", shop.getString("announcement"),
                "nickname", m.getString("m_nickname"), "head_pic", m.getString("m_head_pic"));
    }
}
