/*
 * Holds one takeout item on the ordering screen: server strings plus three client fields, the
 * chosen count in number, and type and isLast, which a sectioned list sets to group items under
 * menu_name and to close each group.
 */
package com.ixvonor.niubai.domain;

/**
 * 外卖商品（按分类显示）；number 是客户端选择的份数
 */
public class TakeOutChooseInfo {
    private String take_out_goods_id;
    private String takeout_tradename;
    private String introduction;
    private String sales;
    private String goods_price;
    private String market_price;
    private String logo;
    private String menu_name;
    /**
     * 选择的份数，从 "0" 开始，由数量按钮设置
     */
    private String number = "0";
    /**
     * 所属分类（从 1 起），0 表示不分类；客户端设置
     */
    private int type;
    /**
     * 是否是所属分类的最后一项；客户端设置
     */
    private boolean isLast;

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    /**
     * Prices stay as text, so a line total such as "12.5" times "2" needs both values parsed
     * first.
     */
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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    public String getNumber() {
        return number;
    }

    /**
     * Stored as text with no bound; adding one means parse, add and store back, so "2" becomes
     * "3".
     */
    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    /**
     * Example: with two menus, the first menu's items get type 1 and the second menu's get 2; 0
     * leaves an item ungrouped.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * Set to true only on the final item of each type, e.g. the last of three type-2 items.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
