package com.ixvonor.niubai.domain;

/**
 * 外卖商家类型；isSelect 只在客户端使用
 */
public class TakeOutType {
    private String take_out_mer_type_id;
    private String value;
    private boolean isSelect;

    public String getTake_out_mer_type_id() {
        return take_out_mer_type_id;
    }

    public void setTake_out_mer_type_id(String take_out_mer_type_id) {
        this.take_out_mer_type_id = take_out_mer_type_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }
}
