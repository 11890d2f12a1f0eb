/*
 * Holds the detail of one order: header fields for the order, its merchant, timestamps, status and
 * remark, plus a list of GoodsInforEntity lines, each giving number, goods_name and goods_price.
 * All values, including the times, are plain Strings, so no date parsing, status decoding or price
 * arithmetic happens here. Callers derive totals by parsing each line themselves; for example,
 * lines of number "2" with price "3.5" and number "1" with price "4" give 11 only after
 * conversion.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class TakeOrderDetailResult {
    public String getDelivered_time() {
        return delivered_time;
    }

    public void setDelivered_time(String delivered_time) {
        this.delivered_time = delivered_time;
    }

    private String delivered_time;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String remark;
    private String order_id;
    private String merchant_id;
    private String merchant_name;
    private String create_time;
    private String pay_time;
    /**
     * create_time, pay_time, complete_time and delivered_time are independent fields; nothing
     * enforces their order or requires one to be set before another.
     */
    private String complete_time;
    private String status;
    /**
     * goods_infor is stored and returned as the same list reference, so it is null if never set
     * and is shared with whoever set it.
     */
    private List<GoodsInforEntity> goods_infor;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setGoods_infor(List<GoodsInforEntity> goods_infor) {
        this.goods_infor = goods_infor;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public String getStatus() {
        return status;
    }

    public List<GoodsInforEntity> getGoods_infor() {
        return goods_infor;
    }

    /**
     * Static nested, so instances can be built independently of a TakeOrderDetailResult; a line
     * carries no link back to its order.
     */
    public static class GoodsInforEntity {
        private String number;
        private String goods_name;
        private String goods_price;

        public void setNumber(String number) {
            this.number = number;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getNumber() {
            return number;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }
    }
}
