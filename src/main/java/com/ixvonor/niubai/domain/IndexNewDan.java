/*
 * Carries one latest-order entry for the home page: goods id, logo, name, sales amount, current
 * and original price, notice, merchant id and two merchant type codes. Each field is a string with
 * a plain setter and getter, and no value is parsed, checked or derived, so an unset field reads
 * as null.
 */
package com.ixvonor.niubai.domain;

/**
 * 首页获取的最新的单的信息
 */
public class IndexNewDan {
    private String goods_id;        //商品id
    private String logo;            //商品logo
    private String product_name;    //商品名称
    /**
     * Text, so sort by parsed number rather than by string order.
     */
    private String sales_amount;    //销售数量
    /**
     * Both prices are text; parse them before computing a discount or comparing them.
     */
    private String goods_price;     //价格
    private String market_price;    //原价
    private String announcement;    //公告
    private String merchant_id;     //商户id
    /**
     * Both type codes are text matched against the values listed beside them; no check rejects
     * other values, so an unlisted code passes through unchanged.
     */
    private String fir_mer_type;    //商户一级类型   1.抢购   2.外卖   3.餐饮    4.玩乐  5.酒店
    private String sec_mer_type;    //商户二级类型   1.精品   2.普通

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSales_amount(String sales_amount) {
        this.sales_amount = sales_amount;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
    }

    public void setSec_mer_type(String sec_mer_type) {
        this.sec_mer_type = sec_mer_type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getLogo() {
        return logo;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSales_amount() {
        return sales_amount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getFir_mer_type() {
        return fir_mer_type;
    }

    public String getSec_mer_type() {
        return sec_mer_type;
    }
}
