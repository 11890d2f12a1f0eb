/*
 * Summarises one order with seven String fields: order_id, order_sn, create_time, order_price,
 * status, merchant_name and head_pic. Each is stored and returned unchanged and is null until set.
 */
package com.ixvonor.niubai.domain;

public class TakeOrderInfo {
    private String order_id;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_price() {
        return order_price;
    }

    public String getStatus() {
        return status;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getHead_pic() {
        return head_pic;
    }

    /**
     * order_id and order_sn are separate fields; nothing here derives one from the other, so both
     * must be set when both are needed.
     */
    private String order_sn;
    private String create_time;
    /**
     * order_price is text; no rounding, parsing or currency handling is done.
     */
    private String order_price;
    private String status;
    private String merchant_name;
    private String head_pic;
}
