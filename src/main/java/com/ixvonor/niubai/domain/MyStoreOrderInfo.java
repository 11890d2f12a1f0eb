/*
 * Holds one row of a store order list: two merchant type levels, order id, serial number and type,
 * a goods name, an item count, a logo url, the merchant address, the price due and a status code.
 * Every field is a String stored exactly as set. Status must be compared as text such as "2", and
 * number and order_price must be parsed before arithmetic.
 */
package com.ixvonor.niubai.domain;

/**
 * 门店订单界面的  订单信息
 */
public class MyStoreOrderInfo {

    /**
     * Two merchant type levels are carried on each order; no relation between them is enforced.
     */
    private String fir_mer_type;
    private String sec_mer_type;
    /**
     * 订单id
     */
    private String order_id;
    /**
     * 订单编号
     */
    private String order_sn;
    /**
     * 订单类型
     */
    private  String order_type;
    /**
     * 商品名
     */
    private String goods_name;
    /**
     * 多少种商品
     */
    private String number;
    /**
     * 商家logo url
     */
    private String logo;
    /**
     * 商家地址
     */
    private  String merchant_address;

    /**
     * 需要支付的价格
     */
    private String order_price;

    /**
     *  订单状态  0 已取消或者已删除   1 待付款 2 待接单 3 待配送 4 已完成
     */

    private String status;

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

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {

        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getGoods_name() {
        return goods_name;
    }

    /**
     * Per the field note, this counts kinds of goods, not a quantity. It is text, for example "3".
     */
    public String getNumber() {
        return number;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getOrder_price() {
        return order_price;
    }

    /**
     * Returns the status code. "0".equals(getStatus()) spots a cancelled or deleted order and also
     * works when status is null.
     */
    public String getStatus() {
        return status;
    }
}
