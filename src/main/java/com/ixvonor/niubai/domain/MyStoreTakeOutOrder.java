/*
 * Holds one takeout order received by the merchant: ids, amounts, the buyer's delivery contact, a
 * note and a status, all as server strings with plain accessors and nothing derived.
 */
package com.ixvonor.niubai.domain;

/**
 * 商家收到的外卖订单
 */
public class MyStoreTakeOutOrder {
    /**
     * order_id and order_sn are separate values; neither is derived from the other here.
     */
    private String order_id;
    private String order_sn;
    private String merchant_name;
    /**
     * Item count as text.
     */
    private String number;
    /**
     * Price as text; it is not recomputed from number.
     */
    private String order_price;
    /**
     * Delivery contact copied with the order; setting it here changes only this object.
     */
    private String consignee;
    private String phone;
    private String address;
    private String head_pic;
    /**
     * Free text from the buyer, kept as given.
     */
    private String remark;
    /**
     * Status code as text; this class defines none of its values.
     */
    private String status;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
