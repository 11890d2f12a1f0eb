/*
 * Holds one merchant order as a flat set of Strings: ids and serial number, type and status codes,
 * recipient and location, merchant details, price breakdown, payment type and status, several
 * timestamps, hotel stay fields, and a list of GoodsInforEntity lines. Codes such as status,
 * order_type, pay_type and pay_status are text, with meanings given in the field notes, so callers
 * compare strings, not numbers. Prices and times are never parsed or checked here. goods_price,
 * delivery_price and order_price are three separate values with no code relating them. Fields are
 * declared in scattered places among the accessors, which does not affect behaviour.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 商家订单
 *
 */

public class MerchantOrderInfo {

    /**
     * Payment deadline as raw text; nothing here compares it with the current time.
     */
    private String auto_pay_time; //支付过期时间
    private String complete_time;//完成时间
    private String pay_time;//支付时间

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

    private String remark;//备注

    public String getArrive_time() {
        return arrive_time;
    }

    public void setArrive_time(String arrive_time) {
        this.arrive_time = arrive_time;
    }

    public String getLeave_time() {
        return leave_time;
    }

    public void setLeave_time(String leave_time) {
        this.leave_time = leave_time;
    }

    public String getHotel_type() {
        return hotel_type;
    }

    public void setHotel_type(String hotel_type) {
        this.hotel_type = hotel_type;
    }

    private String arrive_time;//到店时间
    private String leave_time;//离店时间
    /**
     * Stored alongside arrive_time and leave_time. Nothing here checks that leave_time comes after
     * arrive_time or that hotel_type is one of the listed codes.
     */
    private String hotel_type;//1当日思  2钟点房 3全日房

    /**
     * Returns the raw code, so test a finished order with "4".equals(getStatus()). That order is
     * null-safe.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * 订单状态  0 已取消或者已删除   1 待付款 2 待接单 3 待配送 4 已完成
      */
    private String status;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * 订单id
     */
    private String order_id;

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    /**
     * 订单编号
     */
    private String order_sn;

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    /**
     * 订单类型  1现吃 2外卖  3快送     4订房
     */
    private String order_type;

    public void setM_id(String m_id) {
        this.m_id = m_id;
    }

    /**
     * 会员id
     */
    private String m_id;
    /**
     * 收件人
     */
    private String consignee;
    /**
     * 联系电话
     */

    private String phone;
    /**
     * 收件地址
     */

    private String address;
    /**
     * 定位地址
     */

    private String location;

    /**
     * 商家id
     */

    private String merchant_id;

    /**
     * 商家名称
     */

    private String merchant_name;
    /**
     * 商家公告
     */

    private String merchant_announcement;

    /**
     * 商家地址
     */

    private String merchant_address;
    /**
     * 采购通知
     */

    private String purchase_notes;
    /**
     * 商品总价
     */

    private String goods_price;
    /**
     * 配送费用
     */

    private String delivery_price;
    /**
     * 金额总计
     */

    private String order_price;
    /**
     * 付款方式 0其他  1微信  2支付宝  3银联  4余额',
     */

    private String pay_type;
    /**
     * 支付状态:0, "未付款" 1, "已付款待审核",2, "已付款待退款" 3, "已退款"
     */

    private String pay_status;
    /**
     * 创建时间
     */

    private String create_time;

    /**
     * 商家logo
     */
    private String merchant_logo;

    /**
     * 商品信息
     */
    private List<GoodsInforEntity> goods_infor;


    /**
     * Getters return the stored values unchanged; a field that was never set returns null.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getM_id() {
        return m_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_announcement() {
        return merchant_announcement;
    }

    public String getMerchant_address() {
        return merchant_address;
    }

    public String getPurchase_notes() {
        return purchase_notes;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    /**
     * order_price is set on its own, not computed. Goods "30.00" plus delivery "5.00" yields
     * "35.00" here only if it was set that way.
     */
    public String getOrder_price() {
        return order_price;
    }

    public String getPay_type() {
        return pay_type;
    }

    /**
     * Payment state as a text code. pay_type says how the order was paid and pay_status where
     * payment stands, so both are needed: a refunded Alipay order has pay_type "2" and pay_status
     * "3".
     */
    public String getPay_status() {
        return pay_status;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getComplete_time() {
        return complete_time;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getMerchant_logo() {
        return merchant_logo;
    }

    public String getLocation() {
        return location;
    }

    /**
     * Returns the same list that was set, or null. Changes made through it affect this order.
     */
    public List<GoodsInforEntity> getGoods_infor() {
        return goods_infor;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAddress(String address) {
        this.address = address;
    }



    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setMerchant_name(String merchant_name) {
        this.merchant_name = merchant_name;
    }

    public void setMerchant_announcement(String merchant_announcement) {
        this.merchant_announcement = merchant_announcement;
    }

    public void setMerchant_address(String merchant_address) {
        this.merchant_address = merchant_address;
    }

    public void setPurchase_notes(String purchase_notes) {
        this.purchase_notes = purchase_notes;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setComplete_time(String complete_time) {
        this.complete_time = complete_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setMerchant_logo(String merchant_logo) {
        this.merchant_logo = merchant_logo;
    }

    public void setLocation(String location) {
        this.location = location;
    }



    public void setGoods_infor(List<GoodsInforEntity> goods_infor) {
        this.goods_infor = goods_infor;
    }

    /**
     * One goods line of the order. It is static, so it can be created alone and added to
     * goods_infor.
     */
    public static class GoodsInforEntity {

        private String goods_id;
        private String logo;

        /**
         * The quantity is text; "2" must be parsed before multiplying it by a parsed goods_price.
         */
        public void setNumber(String number) {
            this.number = number;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getNumber() {
            return number;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getMarket_price() {
            return market_price;
        }

        /**
         * Declared below the setters and getters that use them, which Java allows.
         */
        private String goods_name;
        private String market_price;
        private String goods_price;
        private String number;

        /**
         * Line price as text. market_price is a separate value, so a discount needs both parsed.
         */
        public String getGoods_price() {
            return goods_price;
        }
    }
}
