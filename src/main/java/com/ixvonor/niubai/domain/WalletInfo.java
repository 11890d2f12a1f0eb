/*
 * Holds a balance and a pay-password flag as two package-private Strings with plain accessors;
 * neither value is parsed or checked here.
 */
package com.ixvonor.niubai.domain;

/*
 * 钱包信息封装类 */
public class WalletInfo {
    String m_balance;

    public String getM_balance() {
        return m_balance;
    }

    public void setM_balance(String m_balance) {
        this.m_balance = m_balance;
    }

    public String getExit_pay_pass() {
        return exit_pay_pass;
    }

    public void setExit_pay_pass(String exit_pay_pass) {
        this.exit_pay_pass = exit_pay_pass;
    }

    String exit_pay_pass;//1：已设置 0：未设置

}
