/*
 * Holds one goods entry of a collection list: goods_id, product_name, logo, two prices,
 * announcement, distance, and the merchant's county and type values. All ten fields are Strings
 * that stay null until set and are never parsed or checked.
 */
package com.ixvonor.niubai.domain;

public class CollectGood {

    private String goods_id;
    private String product_name;
    /**
     * logo may hold any String, including an empty one; an empty value is not replaced here, so
     * display code has to supply its own fallback.
     */
    private String logo;
    /**
     * Both prices are text, so "9.90" and "9.9" compare unequal with equals; parse them before
     * comparing amounts.
     */
    private String market_price;
    private String goods_price;
    private String announcement;
    private String distance;
    private String merchant_county;
    /**
     * merchant_type_name and merchant_type_id are set separately, and nothing keeps the name
     * matching the id.
     */
    private String merchant_type_name;
    private String merchant_type_id;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setMerchant_county(String merchant_county) {
        this.merchant_county = merchant_county;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public void setMerchant_type_id(String merchant_type_id) {
        this.merchant_type_id = merchant_type_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getLogo() {
        return logo;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getDistance() {
        return distance;
    }

    public String getMerchant_county() {
        return merchant_county;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public String getMerchant_type_id() {
        return merchant_type_id;
    }
}
