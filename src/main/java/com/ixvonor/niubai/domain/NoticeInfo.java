/*
 * Holds one winner notice; the account has no plain getter and can be read only in masked form
 * through gethideAccount.
 */
package com.ixvonor.niubai.domain;

/**
 * 夺宝中奖公告；w_g_id "0" 表示没有可打开的夺宝
 */
public class NoticeInfo {
    private String account;
    private String goods_name;
    private String w_g_id;

    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 中奖账号，中间四位隐藏，如 "13812345678" 显示为 "138****5678"
     */
    public String gethideAccount() {
        // Null, or fewer than 11 characters, comes back unchanged, which also keeps substring(7)
        // from running on a short string.
        if (account == null || account.length() < 11) {
            return account;
        }
        return account.substring(0, 3) + "****" + account.substring(7);
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getW_g_id() {
        return w_g_id;
    }

    public void setW_g_id(String w_g_id) {
        this.w_g_id = w_g_id;
    }
}
