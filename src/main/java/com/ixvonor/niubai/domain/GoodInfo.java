/*
 * Describes one goods entry: goods and merchant ids, shop name and notice, logo, VIP flag and
 * level name, current and original price, product name, merchant type and sales amount. All values
 * are strings passed through unchanged by paired getters and setters, with no parsing, defaults or
 * checks, so a field never set reads as null.
 */
package com.ixvonor.niubai.domain;

/**
 * 尼百专享
 */
public class GoodInfo {
    private String goods_id;//商品ID
    private String comment_score;//商品评分
    private String shop_name;//店铺名称
    private String announcement;//商家公告
    /**
     * Flag fields such as merchant_county and is_vip_goods hold text, so test them with
     * equals("1"); null means never set, which differs from "0".
     */
    private String merchant_county;//是否区域店(0:否,1:是)
    private String head_pic;//商品logo头像
    private String is_vip_goods;//是否为VIP商品(0:否,1:是)
    private String vip_goods_name;//VIP等级名称
    /**
     * Prices stay as text; to show a saving, parse both first, for example 168.00 minus 58.00
     * gives 110.00, since the strings cannot be subtracted directly.
     */
    private String goods_price;//商品价格
    private String market_price;//商品原价
    private String product_name;//商品名称
    private String merchant_id;//商户ID
    private String fir_mer_type;//商户一级类型
    /**
     * sales_amount is text as well; compare it numerically, because as strings "100" sorts before
     * "99".
     */
    private String sales_amount;//商户销量

    public String getSales_amount() {
        return sales_amount;
    }

    public void setSales_amount(String sales_amount) {
        this.sales_amount = sales_amount;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getFir_mer_type() {
        return fir_mer_type;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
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

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getMerchant_county() {
        return merchant_county;
    }

    public void setMerchant_county(String merchant_county) {
        this.merchant_county = merchant_county;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getIs_vip_goods() {
        return is_vip_goods;
    }

    public void setIs_vip_goods(String is_vip_goods) {
        this.is_vip_goods = is_vip_goods;
    }

    public String getVip_goods_name() {
        return vip_goods_name;
    }

    public void setVip_goods_name(String vip_goods_name) {
        this.vip_goods_name = vip_goods_name;
    }
}
