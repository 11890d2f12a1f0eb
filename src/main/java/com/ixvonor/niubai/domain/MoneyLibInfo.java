/*
 * Holds one earnings record, an amount and its creation time, both kept as the server's text.
 */
package com.ixvonor.niubai.domain;

/**
 * 钱库收益记录
 */
public class MoneyLibInfo {
    private String money;
    private String create_time;

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
