/*
 * Combines a merchant's header data (merchant_id, shop_name, takeout_announcement,
 * initial_get_price and delivery_fee) with two lists: take_out_menu of LeftMenuInfo and
 * take_out_list of TakeOutChooseInfo. The scalar values are Strings kept as given. Both list
 * setters keep the caller's reference rather than copying it, so later edits to those lists show
 * through the getters.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/*
 * 外卖选择页的数据-商家详情+商品数据 */
public class TakeOutChooseResult {
    private String merchant_id;

    public List<LeftMenuInfo> getTake_out_menu() {
        return take_out_menu;
    }

    public void setTake_out_menu(List<LeftMenuInfo> take_out_menu) {
        this.take_out_menu = take_out_menu;
    }

    public List<TakeOutChooseInfo> getTake_out_list() {
        return take_out_list;
    }

    public void setTake_out_list(List<TakeOutChooseInfo> take_out_list) {
        this.take_out_list = take_out_list;
    }

    private String shop_name;
    /**
     * The two lists are set separately; nothing here checks that the menu entries and the goods
     * list match or have equal lengths.
     */
    private List<LeftMenuInfo> take_out_menu;
    private List<TakeOutChooseInfo> take_out_list;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setTakeout_announcement(String takeout_announcement) {
        this.takeout_announcement = takeout_announcement;
    }

    public void setInitial_get_price(String initial_get_price) {
        this.initial_get_price = initial_get_price;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    private String takeout_announcement;

    public String getTakeout_announcement() {
        return takeout_announcement;
    }

    public String getInitial_get_price() {
        return initial_get_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    private String initial_get_price;
    private String delivery_fee;
}
