/*
 * Describes one supported bank by name, icon and support_bank_id as Strings. The fields are
 * package-private, so classes in this package can read or write them directly and bypass the
 * accessors.
 */
package com.ixvonor.niubai.domain;

/*
 * 支持的银行 */
public class SupportBank {

    String bank_name;
    String bank_icon;
    String support_bank_id;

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

    public String getSupport_bank_id() {
        return support_bank_id;
    }

    public void setSupport_bank_id(String support_bank_id) {
        this.support_bank_id = support_bank_id;
    }
}
