/*
 * Holds a user's profile data as twenty-one package-private String fields with getters and
 * setters. Of the two constructors, the no-argument one leaves every field null. The nine-argument
 * one fills the identity and count fields and leaves the other twelve null until their setters
 * run. Because the fields have no access modifier, other classes in this package can read and
 * write them directly, bypassing the accessors.
 */
package com.ixvonor.niubai.domain;

/*
 * 加载个人主页所需要的用户信息 */
public class UserInfo {
    String m_id;//用户id
    String m_type;//用户类型0正常 1吧员
    String m_head_pic;//头像url
    String is_vip;//是否是会员0普通用户 1 会员
    String merchant_id;//所绑定的商家id
    /**
     * is_vip, is_bartender and m_type are all Strings, so flag checks compare text rather than
     * numbers. is_bartender and m_type are set independently, and nothing here keeps them
     * consistent.
     */
    String is_bartender;// 是否是吧员
    String  m_nickname; // 用户昵称
    /**
     * order_number and cart_number are counts carried as text; arithmetic on them needs parsing
     * first, and a null means the value was never set.
     */
    String order_number; //订单数量
    String cart_number; //购物车信息数量
    String cow_icon;//吧员的icon

    public String getCow_icon() {
        return cow_icon;
    }

    public void setCow_icon(String cow_icon) {
        this.cow_icon = cow_icon;
    }

    public String getFir_mer_type() {
        return fir_mer_type;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
    }

    /**
     * fir_mer_type is not among the constructor's parameters, so it stays null unless
     * setFir_mer_type is called.
     */
    String fir_mer_type;
    public String getEasemob_account() {
        return easemob_account;
    }

    public void setEasemob_account(String easemob_account) {
        this.easemob_account = easemob_account;
    }

    public String getEasemob_password() {
        return easemob_password;
    }

    public void setEasemob_password(String easemob_password) {
        this.easemob_password = easemob_password;
    }

    /**
     * Neither constructor sets these two; they are filled only through their setters or by direct
     * field access.
     */
    String easemob_account;// 账号
    String easemob_password;// 密码

    public String getM_sex() {
        return m_sex;
    }

    public void setM_sex(String m_sex) {
        this.m_sex = m_sex;
    }

    /**
     * m_sex and m_birthday are declared on one line, and the trailing comment applies only to
     * m_birthday.
     */
    String m_sex;    String m_birthday;//生日
    String account;   //  账号
    public String getM_birthday() {
        return m_birthday;
    }

    public void setM_birthday(String m_birthday) {
        this.m_birthday = m_birthday;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getM_email() {
        return m_email;
    }

    public void setM_email(String m_email) {
        this.m_email = m_email;
    }

    String m_email;// 邮箱
    /**
     * address_num is a count kept as text, like order_number and cart_number.
     */
    String address_num; //  地址数量
    public String getAddress_num() {
        return address_num;
    }

    public void setAddress_num(String address_num) {
        this.address_num = address_num;
    }

    public String getM_province() {
        return m_province;
    }

    public void setM_province(String m_province) {
        this.m_province = m_province;
    }

    public String getM_city() {
        return m_city;
    }

    public void setM_city(String m_city) {
        this.m_city = m_city;
    }

    public String getM_county() {
        return m_county;
    }

    public void setM_county(String m_county) {
        this.m_county = m_county;
    }

    String m_province;// 省
    String m_city;// 市
    String m_county;// 县

    public String getM_id() {
        return m_id;
    }

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    public String getM_type() {
        return m_type;
    }

    public void setM_type(String m_type) {
        this.m_type = m_type;
    }

    public String getM_head_pic() {
        return m_head_pic;
    }

    public void setM_head_pic(String m_head_pic) {
        this.m_head_pic = m_head_pic;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getIs_bartender() {
        return is_bartender;
    }

    public void setIs_bartender(String is_bartender) {
        this.is_bartender = is_bartender;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCart_number() {
        return cart_number;
    }

    public void setCart_number(String cart_number) {
        this.cart_number = cart_number;
    }


    /**
     * Assigns its nine arguments to the same-named fields. The argument order must match exactly:
     * all are Strings, so a swapped pair still compiles. For example, passing m_nickname where
     * m_head_pic is expected would store the nickname as the picture.
     */
    public UserInfo(String m_id, String m_type, String m_head_pic, String is_vip, String merchant_id, String is_bartender, String m_nickname, String order_number, String cart_number) {
        this.m_id = m_id;
        this.m_type = m_type;
        this.m_head_pic = m_head_pic;
        this.is_vip = is_vip;
        this.merchant_id = merchant_id;
        this.is_bartender = is_bartender;
        this.m_nickname = m_nickname;
        this.order_number = order_number;
        this.cart_number = cart_number;
    }

    /**
     * Leaves all fields null; callers populate the object through setters.
     */
    public UserInfo() {
    }
}
