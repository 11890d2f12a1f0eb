/*
 * Stores the detail of a current order: ids for the order, goods and merchant, order type and
 * status, order number, logo, goods name, merchant address and notice, price, purchase notes,
 * remark and four time values. Every field is a string with a plain getter and setter; nothing
 * derives one field from another, converts times or checks status values, so callers interpret
 * each value themselves. Unlike EvaluateInfo, create_time here is returned exactly as stored.
 */
package com.ixvonor.niubai.domain;

/**
 * 当前订单详情
 */
public class GoodOrderDetailResult {
    /**
     * Stored as given; no countdown is computed here, so any display must work out and refresh the
     * remaining time itself.
     */
    private String auto_pay_time;//支付倒计时
    private String remark;//介绍
    private String goods_id;
    private String fir_mer_type;
    private String merchant_id;
    private String order_id;//订单id
    /**
     * order_type and status are text codes whose values nothing here checks; compare them as
     * strings.
     */
    private String order_type;//订单类型

    private String status;//订单状态
    /**
     * order_id and order_sn are separate fields and neither fills the other, so each must be set
     * from its own value.
     */
    private String order_sn;//订单编号

    private String logo;//商品logo图片

    private String goods_name;//商品名

    private String merchant_address;//商家地址

    private String merchant_announcement;//公告

    private String order_price;//订单价格

    private String purchase_notes;

    /**
     * pay_time, create_time and complete_time are raw text; a time not yet reached, such as
     * complete_time on an unfinished order, is whatever the caller set, or null if no setter ran.
     */
    private String pay_time;//支付时间

    private String create_time;//创建时间

    private String complete_time;//完成时间

    public String getAuto_pay_time() {
        return auto_pay_time;
    }

    public void setAuto_pay_time(String auto_pay_time) {
        this.auto_pay_time = auto_pay_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getFir_mer_type() {
        return fir_mer_type;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setMerchant_announcement(String merchant_announcement) {
        this.merchant_announcement = merchant_announcement;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPurchase_notes(String purchase_notes) {
        this.purchase_notes = purchase_notes;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    /**
     * Replaces the stored status without checking it, like the other setters.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getLogo() {
        return logo;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getMerchant_announcement() {
        return merchant_announcement;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getPurchase_notes() {
        return purchase_notes;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public String getStatus() {
        return status;
    }


}
