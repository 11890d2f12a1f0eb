/*
 * Holds one recommended hotel: merchant id, shop name, introduction, sales, minimum price, comment
 * score and logo address, all as Strings stored as set.
 */
package com.ixvonor.niubai.domain;

/**
 * 推荐的酒店信息
 */

public class RecommendHotelInfo {

    private String merchant_id;
    private String shop_name;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setMerchant_introduce(String merchant_introduce) {
        this.merchant_introduce = merchant_introduce;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    private String merchant_introduce;
    private String sales; //销量
    private String min_price; //最小价格
    /**
     * Starts as "5.0", so an entry whose score is never set reports 5.0. Every other field starts
     * null.
     */
    private String comment_score = "5.0"; //评分

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMerchant_introduce() {
        return merchant_introduce;
    }

    public String getSales() {
        return sales;
    }

    /**
     * min_price is text, so parse it before sorting: string order puts "100" before "20".
     */
    public String getMin_price() {
        return min_price;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getLogo() {
        return logo;
    }

    /**
     * Declared last but used by setLogo and getLogo above; field order has no effect.
     */
    private String logo; //logo 地址
}
