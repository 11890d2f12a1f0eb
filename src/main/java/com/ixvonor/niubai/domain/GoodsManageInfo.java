/*
 * Holds one goods item from the merchant's management list as server strings, with plain accessors
 * and no derived values.
 */
package com.ixvonor.niubai.domain;

/**
 * 商家管理的商品；is_shelves "1" 上架，"0" 下架
 */
public class GoodsManageInfo {
    private String goods_id;
    private String product_name;
    /**
     * Sales count as text.
     */
    private String sales_amount;
    /**
     * Selling price and market price both stay as text; parse them before comparing or showing a
     * discount.
     */
    private String goods_price;
    private String market_price;
    /**
     * Image path as text.
     */
    private String logo;
    /**
     * Only "1" and "0" have a meaning, but setIs_shelves stores any text unchecked, so toggling
     * locally means writing one of those two values.
     */
    private String is_shelves;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSales_amount() {
        return sales_amount;
    }

    public void setSales_amount(String sales_amount) {
        this.sales_amount = sales_amount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(String is_shelves) {
        this.is_shelves = is_shelves;
    }
}
