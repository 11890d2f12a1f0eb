package com.ixvonor.niubai.http;

import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;

import java.io.File;

import org.xutils.http.RequestParams;

public class Member {

    private String module = getClass().getSimpleName();


    /**
     * 重置登录密码
     *
     * @param account
     * @param verify
     * @param password
     * @param listener
     * @param what
     */
    public void resetPassword(String account, String verify, String password, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/resetPassword");
        params.addBodyParameter("account", account);
        params.addBodyParameter("verify", verify);
        params.addBodyParameter("password", password);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 会员档案
     * m_id                   (必)   String   会员ID
     *
     * @param m_id
     * @param listener
     * @param what
     */
    public void memberCenter(String m_id, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/memberCenter");
        params.addBodyParameter("m_id", m_id);

        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 修改密码
     *
     * @param m_id               (必)   String   会员ID
     * @param old_pass          (必) String  原密码
     * @param new_pass          (必) String  新密码
     * @param listener
     * @param what
     */
    public void modifyPassword(String m_id, String old_pass, String new_pass, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyPassword");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("old_pass", old_pass);
        params.addBodyParameter("new_pass", new_pass);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 基本信息资料
     *
     * @param m_id          (必)   String   会员ID
     * @param listener
     * @param what
     */
    public void baseData(String m_id, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/baseData");
        params.addBodyParameter("m_id", m_id);

        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 修改常住地
     *
     * @param m_id              (必)   String   会员ID
     * @param m_province        (必) String  省
     * @param m_city            (必) String  市
     * @param m_county          (必) String  县
     * @param listener
     * @param what
     */
    public void modifyPreCity(String m_id, String m_province, String m_city, String m_county, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyPreCity");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("m_province", m_province);
        params.addBodyParameter("m_county", m_county);
        params.addBodyParameter("m_city", m_city);

        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 修改头像
     *
     * @param m_id          (必)   String   会员ID
     * @param m_head_pic    (必)   File     头像图片
     * @param listener
     * @param what
     */
    public void modifyHeadPic(String m_id, File m_head_pic, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyHeadPic");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("m_head_pic", m_head_pic);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 修改性别
     *
     * @param m_id          (必)   String   会员ID
     * @param m_sex         (必) String   性别
     * @param listener
     * @param what
     */
    public void modifySex(String m_id, String m_sex, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifySex");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("m_sex", m_sex);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 修改生日
     *
     * @param m_id              (必)   String   会员ID
     * @param m_birthday        (必) String 生日
     * @param listener
     * @param what
     */
    public void modifyBirthday(String m_id, String m_birthday, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyBirthday");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("m_birthday", m_birthday);

        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 修改昵称
     *
     * @param m_id              (必)   String   会员ID
     * @param m_nickname        (必) String 昵称
     * @param listener
     * @param what
     */
    public void modifyNickname(String m_id, String m_nickname, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyNickname");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("m_nickname", m_nickname);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 修改电子邮箱
     *
     * @param m_id            (必)   String   会员ID
     * @param m_email         (必) String 电子邮箱
     * @param listener
     * @param what
     */
    public void modifyEmail(String m_id, String m_email, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyEmail");
        params.addBodyParameter("m_id", m_id);
        params.addBodyParameter("m_email", m_email);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 我的钱包
     *
     * @param m_id          (必)   String   会员ID
     * @param listener
     * @param what
     */
    public void myWallet(String m_id, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/myWallet");
        params.addBodyParameter("m_id", m_id);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 已绑银行卡列表
     * m_id          (必)   String   会员ID
     * @param listener
     * @param what
     */
    public void memberBankList(String m_id,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/memberBankList");
        params.addBodyParameter("m_id",m_id);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 添加银行卡信息
     *
     * @param m_id             (必)   String   会员ID
     * @param support_bank_id  (必)   String 银行卡ID
     * @param card_number      (必)   String  银行号码
     * @param name             (必)   String   开户名
     * @param id_number        (必)   String   银行预留身份证号
     * @param mobile           (必)   String   银行预留手机号
     * @param listener
     * @param what
     */
    public void addMemberBank(String m_id, String support_bank_id, String card_number, String name,String id_number,String mobile,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/addMemberBank");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("support_bank_id",support_bank_id);
        params.addBodyParameter("card_number",card_number);
        params.addBodyParameter("name",name);
        params.addBodyParameter("id_number",id_number);
        params.addBodyParameter("mobile",mobile);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 支持银行列表
     *
     * @param listener
     * @param what
     */
    public void supportBank(ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/supportBank");
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 删除已绑银行卡
     *
     * @param m_bank_id          (必)   String   会员银行卡ID
     * @param listener
     * @param what
     */
    public void deleteMemberBank(String m_bank_id, ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/deleteMemberBank");
        params.addBodyParameter("m_bank_id", m_bank_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 资金流水明细
     *
     * @param m_id              (必)   String   会员ID
     * @param p                 (必)   String   页数
     * @param listener
     * @param what
     */
    public void fundsDetails(String m_id,String p,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/fundsDetails");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("p", p);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 提现-银行卡提现
     * @param m_id         (必)   String   会员ID
     * @param m_bank_id    (必)   String   会员银行卡ID
     * @param money        (必)   String   提现金额
     * @param type         (必)   String   支付类型
     * @param listener
     * @param what
     */
    public void withdraw(String m_id,String m_bank_id,String money,String type,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/withdraw");
        params.addBodyParameter("m_bank_id",m_bank_id);
        params.addBodyParameter("money",money);
        params.addBodyParameter("type",type);
        params.addBodyParameter("m_id",m_id);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 提现-支付宝提现
     *
     * @param m_id               (必)   String   会员ID
     * @param name               (必)   String   姓名
     * @param money              (必)   String   提现金额
     * @param alipay_number      (必)   String   会员支付宝账号
     * @param type               (必)   String   支付类型
     * @param mobile             (必)   String   手机号
     * @param listener
     * @param what
     */
    public void alipayWithdraw(String m_id,String name,String money,String alipay_number,String type,String mobile,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/alipayWithdraw");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("name",name);
        params.addBodyParameter("money", money);
        params.addBodyParameter("alipay_number",alipay_number);
        params.addBodyParameter("type",type);
        params.addBodyParameter("mobile",mobile);

        new HttpUtil().doPost(what, params, listener);
    }

   /**
    * 密保库
    *
    * @param listener
    * @param what
    */
    public void secrecyLibrary(ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/secrecyLibrary");

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 设置支付密码及密保问题
     *
     * @param m_id              (必)   String   会员ID
     * @param pay_password      (必)   String   支付密码
     * @param answer_json       (必)   String   JSON串
     * @param listener
     * @param what
     */
    public void setPayPassword(String m_id,String pay_password,String answer_json,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/setPayPassword");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("pay_password",pay_password);
        params.addBodyParameter("answer_json",answer_json);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 修改支付密码-step1   验证原支付密码
     *
     * @param m_id          (必)   String   会员ID
     * @param pay_password  (必)   String   原支付密码
     * @param listener
     * @param what
     */
    public void modifyPayPassOne(String m_id,String pay_password,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyPayPassOne");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("pay_password",pay_password);

        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 修改支付密码-step2  输入新的支付密码
     *
     * @param m_id           (必)   String   会员ID
     * @param pay_password   (必)   String   新支付密码
     * @param listener
     * @param what
     */
    public void modifyPayPassTwo(String m_id,String pay_password,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyPayPassTwo");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("pay_password",pay_password);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 重置支付密码-step1   输入账号和验证码
     *
     * @param account          (必)   String   会员账号
     * @param verify             (必)   String   验证码
     * @param listener
     * @param what
     */
    public void resetPayPassOne(String account,String verify,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/resetPayPassOne");
        params.addBodyParameter("account",account);
        params.addBodyParameter("verify", verify);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 重置支付密码-step2  问题验证
     *
     * @param m_id                   (必)   String   会员ID
     * @param answer_json            (必)   String   问题集合JSON串
     * @param listener
     * @param what
     */
    public void resetPayPassTwo(String m_id,String answer_json,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/resetPayPassTwo");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("answer_json", answer_json);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 重置支付密码-step3   重置支付密码
     * m_id           (必)   String   会员ID
     * pay_password    (必) String 支付密码
     *
     * @param m_id
     * @param pay_password
     * @param listener
     * @param what
     */
    public void resetPayPassThree(String m_id,String pay_password,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/resetPayPassThree");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("pay_password",pay_password);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 进领金流水列表
     * m_id     (必)   String   会员ID
     * p        (必) String   页数
     *
     * @param m_id
     * @param p
     * @param listener
     * @param what
     */
    public void circlesMoney(String m_id,String p,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/circlesMoney");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("p",p);

        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 奖池金流水列表
     * m_id    (必)   String   会员ID
     * p       (必) String   页数
     *
     * @param m_id
     * @param p
     * @param listener
     * @param what
     */
    public void jackpotsMoney(String m_id,String p,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/jackpotsMoney");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("p",p);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * VIP升级页面
     *
     * @param m_id
     * @param listener
     * @param what
     */
    public void vipPage(String m_id,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/vipPage");
        params.addBodyParameter("m_id",m_id);

        new HttpUtil().doPost(what, params, listener);
    }



    /**
     * 申请升级-创建VIP订单
     *
     * @param m_id          (必)    String   会员ID
     * @param money         (必) String    会员升级金额
     * @param pay_type      (必) String    支付类型
     * @param type          (必) String    订单类型
     * @param listener
     * @param what
     */
    public void applyVipOrder(String m_id,String money,String pay_type,String type,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/applyVipOrder");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("money",money);
        params.addBodyParameter("pay_type",pay_type);
        params.addBodyParameter("type",type);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * VIP升级-订单状态查询
     *
     * @param order_sn    (必)   String 订单编号
     * @param listener
     * @param what
     */
    public void applyVipOrderStatus(String order_sn,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/applyVipOrderStatus");
        params.addBodyParameter("order_sn",order_sn);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 店铺管理页面
     *
     * @param merchant_id        (必)   String   商家ID
     * @param listener
     * @param what
     */
    public void myShop(String merchant_id,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/myShop");
        params.addBodyParameter("merchant_id",merchant_id);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 开店申请页面-申请商家经营范围
     *
     * @param listener
     * @param what
     */
    public void businessScope(ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/businessScope");
        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 申请开店
     *
     * @param m_id                (必)   String   会员ID
     * @param name                (必)   String   姓名
     * @param mobile              (必)   String   会员手机号,
     * @param shop_name           (必)   String   申请店铺名称,
     * @param business_scope      (必)   String   申请商家经营范围
     * @param listener
     * @param what
     */
    public void applyMerchant(String m_id,String name,String mobile,String shop_name,String business_scope,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/applyMerchant");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("name",name);
        params.addBodyParameter("mobile", mobile);
        params.addBodyParameter("shop_name", shop_name);
        params.addBodyParameter("business_scope",business_scope);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 外卖商品列表
     *
     * @param merchant_id       (必)   String    商店id
     * @param p                 (必) String   页数
     * @param listener
     * @param what
     */
    public void takeOutGoodsList(String merchant_id,String p,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/takeOutGoodsList");
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("p",p);
        new HttpUtil().doPost(what, params, listener);
    }
    /**
     * 商品列表
     *
     * @param merchant_id           (必)   String    商店编号
     * @param p                     (必) String   页数
     * @param listener
     * @param what
     */
    public void goodsList(String merchant_id,String p,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/goodsList");
        params.addBodyParameter("merchant_id", merchant_id);
        params.addBodyParameter("p", p);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 商品上下架
     *
     * @param goods_id         (必)   String   商品ID
     * @param type             (必) String  上架或下架
     * @param listener
     * @param what
     */
    public void shelvesGoods(String goods_id,String type,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/shelvesGoods");
        params.addBodyParameter("goods_id", goods_id);
        params.addBodyParameter("type",type);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 外卖商品上下架
     *
     * @param take_out_goods_id       (必)   String   外卖商品ID
     * @param type                    (必) String   上架或下架
     * @param listener
     * @param what
     */
    public void shelvesTakeOutGoods(String take_out_goods_id,String type,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/shelvesTakeOutGoods");
        params.addBodyParameter("take_out_goods_id",take_out_goods_id);
        params.addBodyParameter("type",type);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 绑定账号修改-step1
     *
     * @param account    (必)   String   原帐号
     * @param verify     (必) String  验证码
     * @param listener
     * @param what
     */
    public void modifyBindOne(String account,String verify,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyBindOne");
        params.addBodyParameter("account", account);
        params.addBodyParameter("verify",verify);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 绑定账号修改-step2
     *
     * @param m_id         (必)   String   会员ID
     * @param account     (必) String  新账号
     * @param verify       (必) String   验证码
     * @param listener
     * @param what
     */
    public void modifyBindTwo(String m_id,String account,String verify,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/modifyBindTwo");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("account",account);
        params.addBodyParameter("verify",verify);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 充值获取订单编号
     *
     * @param m_id           (必)   String   会员ID
     * @param money          (必) String   充值金额
     * @param pay_type       (必) String    充值支付类型
     * @param listener
     * @param what
     */
    public void rechargeOrder(String m_id,String money,String pay_type,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/rechargeOrder");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("money",money);
        params.addBodyParameter("pay_type",pay_type);
        new HttpUtil().doPost(what, params, listener);
    }

    /**
     * 充值返回支付结果
     *
     * @param order_sn        (必)   String   订单号
     * @param listener
     * @param waht
     */
    public void rechargeOrderStatus(String order_sn,ApiListener listener, int waht) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/rechargeOrderStatus");
        params.addBodyParameter("order_sn",order_sn);
        new HttpUtil().doPost(waht, params, listener);
    }

    /**
     * 判断是否设置交易密码
     *
     * @param m_id          (必)   String   会员ID
     * @param listener
     * @param waht
     */
    public void isPayPassword(String m_id,ApiListener listener, int waht) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/isPayPassword");
        params.addBodyParameter("m_id",m_id);
        new HttpUtil().doPost(waht, params, listener);
    }

    /**
     * 收入管理
     *
     * @param merchant_id    (必)   String   门店ID
     * @param listener
     * @param what
     */
    public void incomeManager(String merchant_id,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/incomeManager");
        params.addBodyParameter("merchant_id",merchant_id);
        new HttpUtil().doPost(what, params, listener);
    }


    /**
     * 现金支付VIP订单
     *
     * @param order_sn (必)   String   订单编号
     * @param listener
     * @param what
     */
    public void cashPayVipOrder(String order_sn,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/cashPayVipOrder");

        params.addBodyParameter("order_sn", order_sn);

        new HttpUtil().doPost(what, params, listener);
    }

    public void bartenderIndex(String m_id,String merchant_id,ApiListener listener, int what) {
        RequestParams params = new RequestParams("http://www.mall.example/index.php/Api/" + module
                + "/bartenderIndex");
        params.addBodyParameter("m_id",m_id);
        params.addBodyParameter("merchant_id", merchant_id);
        new HttpUtil().doPost(what, params, listener);
    }
}
