/*
 * Holds one takeout goods item from the merchant's management list as server strings with plain
 * accessors and nothing derived.
 */
package com.ixvonor.niubai.domain;

/**
 * 商家管理的外卖商品；is_shelves "1" 上架，"0" 下架
 */
public class TakeGoodInfo {
    /**
     * Uses take_out_goods_id rather than goods_id, the same as TakeOutChooseInfo.
     */
    private String take_out_goods_id;
    /**
     * Item name as text.
     */
    private String takeout_tradename;
    /**
     * Sales count as text.
     */
    private String sales;
    /**
     * Both prices stay as text; parse them before comparing or showing a discount.
     */
    private String goods_price;
    private String market_price;
    /**
     * Introduction text, kept as given.
     */
    private String introduction;
    /**
     * Image path as text.
     */
    private String logo;
    /**
     * Only "1" and "0" have a meaning; setIs_shelves stores any text unchecked.
     */
    private String is_shelves;

    public String getTake_out_goods_id() {
        return take_out_goods_id;
    }

    public void setTake_out_goods_id(String take_out_goods_id) {
        this.take_out_goods_id = take_out_goods_id;
    }

    public String getTakeout_tradename() {
        return takeout_tradename;
    }

    public void setTakeout_tradename(String takeout_tradename) {
        this.takeout_tradename = takeout_tradename;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(String is_shelves) {
        this.is_shelves = is_shelves;
    }
}
