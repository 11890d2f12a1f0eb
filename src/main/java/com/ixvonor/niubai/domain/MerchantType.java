/*
 * Holds one merchant type entry: id, name, icon, an is_merchant_type flag, and a parent_id that
 * refers to a parent type's id according to its note. Nothing here matches parent_id against other
 * entries or checks the flag's value; every field is stored and returned as set.
 */
package com.ixvonor.niubai.domain;

/**
 * 首页上端类型专用
 */

public class MerchantType {

    private String merchant_type_id;
    private String merchant_type_name;
    private  String merchant_type_icon;
    /**
     * Flag kept as raw text; no values are checked here.
     */
    private String is_merchant_type;

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    private String parent_id;//父类型

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public String getMerchant_type_icon() {
        return merchant_type_icon;
    }

    public void setMerchant_type_icon(String merchant_type_icon) {
        this.merchant_type_icon = merchant_type_icon;
    }

    public String getIs_merchant_type() {
        return is_merchant_type;
    }

    public void setIs_merchant_type(String is_merchant_type) {
        this.is_merchant_type = is_merchant_type;
    }

    /**
     * Returns the id unchanged; it is null until setMerchant_type_id runs.
     */
    public String getMerchant_type_id() {

        return merchant_type_id;
    }

    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }
}
