/*
 * Represents one hotel entry: merchant id, shop name, picture path, sales, lowest room price,
 * score, address, distance and an introduction text, all strings whose getters and setters store
 * and return values unchanged. merchant_introduce and shop_name do not appear in the sample block
 * above the fields.
 */
package com.ixvonor.niubai.domain;

/**
 * 酒店信息类
 */
public class HotelInfo {
    /*[merchant_id] => 9
    [head_pic] => /Public/Uploads/merchant_header_img/20151009032948133.jpg_small.jpg
    [sales] => 1
    [min_price] => 88.00
    [comment_score] => 2
    [distance] => 4*/

    private String merchant_id;
    private String shop_name; //商店名称
    private String head_pic;  //图片url
    private String sales;     //销量
    /**
     * Text such as 88.00 in the sample; parse it before comparing hotels by price.
     */
    private String min_price; //最低房间价格
    private String comment_score; //商家评分
    private String merchant_address;
    /**
     * Text with no unit attached; the sample holds 4, so any unit shown to users has to come from
     * the caller.
     */
    private String distance;   //商店距离
    //多加的字段
    private String merchant_introduce;   //商店信息

    public String getMerchant_introduce() {
        return merchant_introduce;
    }

    public void setMerchant_introduce(String merchant_introduce) {
        this.merchant_introduce = merchant_introduce;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getSales() {
        return sales;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getDistance() {
        return distance;
    }
}
