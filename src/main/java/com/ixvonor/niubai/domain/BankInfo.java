/*
 * Holds one bound bank card as four server strings, with plain accessors and no validation.
 */
package com.ixvonor.niubai.domain;

/**
 * 会员绑定的银行卡
 */
public class BankInfo {
    private String m_bank_id;
    private String bank_name;
    /**
     * Icon path as text; it is not loaded here.
     */
    private String bank_icon;
    /**
     * Kept as text as given; nothing here masks or shortens it.
     */
    private String card_number;

    public String getM_bank_id() {
        return m_bank_id;
    }

    public void setM_bank_id(String m_bank_id) {
        this.m_bank_id = m_bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_icon() {
        return bank_icon;
    }

    public void setBank_icon(String bank_icon) {
        this.bank_icon = bank_icon;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }
}
