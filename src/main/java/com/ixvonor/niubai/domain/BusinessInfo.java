/*
 * Holds one merchant list entry: identity, display text, sales, rating, distance, minimum price,
 * VIP goods fields and type values. Every field is a nullable String read and written through
 * plain accessors, with no parsing or cross-field checks.
 */
package com.ixvonor.niubai.domain;

public class BusinessInfo {

    private String merchant_id;
    private String head_pic;
    private String shop_name;
    /**
     * sales, comment_score, distance and min_price are text, so convert them before arithmetic,
     * because string comparison orders "100" before "20".
     */
    private String sales;
    private String comment_score;
    private String distance;
    private String min_price;
    private String slogan;
    /**
     * have_vip_goods and vip_goods_name are set separately and nothing here keeps them consistent,
     * so the name may be non-null whatever the flag holds.
     */
    private String have_vip_goods;
    private String vip_goods_name;
    private String merchant_type_name;
    /**
     * fir_mer_type and sec_mer_type share their names with the fields of BusinessType and
     * BusinessTypeChild; as Strings they must be compared with equals, not ==.
     */
    private String fir_mer_type;
    private String sec_mer_type;

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getVip_goods_name() {
        return vip_goods_name;
    }

    public void setVip_goods_name(String vip_goods_name) {
        this.vip_goods_name = vip_goods_name;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMerchant_type_name() {
        return merchant_type_name;
    }

    public void setMerchant_type_name(String merchant_type_name) {
        this.merchant_type_name = merchant_type_name;
    }

    public String getFir_mer_type() {
        return fir_mer_type;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
    }

    public String getSec_mer_type() {
        return sec_mer_type;
    }

    public void setSec_mer_type(String sec_mer_type) {
        this.sec_mer_type = sec_mer_type;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getHave_vip_goods() {
        return have_vip_goods;
    }

    public void setHave_vip_goods(String have_vip_goods) {
        this.have_vip_goods = have_vip_goods;
    }
}
