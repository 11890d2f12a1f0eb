/*
 * Holds one one-yuan snatch item: id, logo, name and two counts kept as integer text, with plain
 * accessors.
 */
package com.ixvonor.niubai.domain;

/**
 * 一元夺宝商品；all_number、join_num 为整数文本
 */
public class SnatchInfo {
    private String w_g_id;
    private String goods_logo;
    private String goods_name;
    /**
     * Text, so callers must parse it: Integer.parseInt("100") gives 100, while text such as "abc"
     * throws NumberFormatException.
     */
    private String all_number;
    /**
     * Also text; nothing here keeps it at or below all_number.
     */
    private String join_num;

    public String getW_g_id() {
        return w_g_id;
    }

    public void setW_g_id(String w_g_id) {
        this.w_g_id = w_g_id;
    }

    public String getGoods_logo() {
        return goods_logo;
    }

    public void setGoods_logo(String goods_logo) {
        this.goods_logo = goods_logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getAll_number() {
        return all_number;
    }

    public void setAll_number(String all_number) {
        this.all_number = all_number;
    }

    public String getJoin_num() {
        return join_num;
    }

    public void setJoin_num(String join_num) {
        this.join_num = join_num;
    }
}
