/*
 * Holds one merchant entry of a collection list: id, head_pic, shop_name, rating, distance,
 * min_price, phone, county and type values. All ten fields are Strings that stay null until set,
 * and the setters and getters do nothing else.
 */
package com.ixvonor.niubai.domain;

public class CollectStore {
    private String merchant_id;
    private String head_pic;
    private String shop_name;
    /**
     * comment_score, distance and min_price are text; parse them before sorting or arithmetic,
     * because string order places "10" before "9".
     */
    private String comment_score;
    private String distance;
    private String min_price;
    /**
     * merchant_mobile is kept exactly as supplied, with no format check or trimming here.
     */
    private String merchant_mobile;
    private String merchant_county;
    /**
     * merchant_type_name and merchant_type_id are independent fields, and nothing keeps the name
     * matching the id; CollectGood carries the same pair.
     */
    private String merchant_type_name;
    private String merchant_type_id;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getHead_pic() {
        return head_pic;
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
