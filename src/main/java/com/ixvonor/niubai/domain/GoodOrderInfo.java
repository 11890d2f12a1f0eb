/*
 * Holds one of the user's goods orders as server strings with plain accessors; type and status are
 * codes kept as text, so screens pick labels by comparing strings.
 */
package com.ixvonor.niubai.domain;

/**
 * 用户的商品订单；order_type "2" 为预定，status 为 "0"…"5"
 */
public class GoodOrderInfo {
    private String order_id;
    private String order_sn;
    /**
     * Compare with "2" using equals, because == on Strings compares references and may miss.
     */
    private String order_type;
    /**
     * Values outside "0" to "5" are stored as given; nothing here maps or checks them.
     */
    private String status;
    private String goods_name;
    /**
     * Quantity as text.
     */
    private String number;
    /**
     * Total price as text; it is not recomputed from number.
     */
    private String order_price;
    /**
     * Creation time as the server formats it; it is not parsed here.
     */
    private String create_time;
    private String logo;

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

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
