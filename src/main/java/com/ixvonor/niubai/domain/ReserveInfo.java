/*
 * Holds a reservation's goods_id, goods_price and product_name as plain Strings behind accessors
 * that store and return them unchanged, so each stays null until set and the price is never parsed
 * here.
 */
package com.ixvonor.niubai.domain;

/*
 * 预定信息实体类 */
public class ReserveInfo {
private String goods_id;
    private String goods_price;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getProduct_name() {
        return product_name;
    }

    private String product_name;

}
