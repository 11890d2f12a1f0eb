/*
 * Seven package-private String fields with plain accessors. Values are stored and returned
 * unchanged, and same-package code can also reach the fields directly.
 */
package com.ixvonor.niubai.domain;

/*
 * vip页面获取的数据 */
public class VipPageInfo {
    /**
     * is_login is a String like the rest, so callers compare text to test it; no method here
     * interprets it.
     */
    String is_login;
    String m_head_pic;//个人头像
    String m_nickname;//昵称
    /**
     * money and experience_money are separate text values; no method parses or adds them, and
     * expire_time is not compared against any clock here.
     */
    String money;//余额
    String is_vip;//是否是vip会员  1是  0不是
    String expire_time;//会员过期时间
    String experience_money;//体验金

    public String getIs_login() {
        return is_login;
    }

    public void setIs_login(String is_login) {
        this.is_login = is_login;
    }

    public String getM_head_pic() {
        return m_head_pic;
    }

    public void setM_head_pic(String m_head_pic) {
        this.m_head_pic = m_head_pic;
    }

    public String getM_nickname() {
        return m_nickname;
    }

    public void setM_nickname(String m_nickname) {
        this.m_nickname = m_nickname;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getExperience_money() {
        return experience_money;
    }

    public void setExperience_money(String experience_money) {
        this.experience_money = experience_money;
    }
}
