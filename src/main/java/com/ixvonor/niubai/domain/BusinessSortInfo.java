/*
 * Holds one goods item of a merchant's shop: strings from the server, plus two client fields, type
 * and isLast, which a sectioned list sets to group items under their menu_name heading and to mark
 * where each group ends.
 */
package com.ixvonor.niubai.domain;

/**
 * 商家的商品（按分类显示）
 */
public class BusinessSortInfo {
    private String goods_id;
    private String product_name;
    private String sales_amount;
    /**
     * Both prices stay as text; parse them before comparing.
     */
    private String goods_price;
    private String market_price;
    private String logo;
    private String menu_name;
    /**
     * 所属分类（从 1 起），0 表示不分类；客户端设置
     */
    private int type;
    /**
     * 是否是所属分类的最后一项；客户端设置
     */
    private boolean isLast;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getSales_amount() {
        return sales_amount;
    }

    public void setSales_amount(String sales_amount) {
        this.sales_amount = sales_amount;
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

    public int getType() {
        return type;
    }

    /**
     * Example: with two menus, the first menu's goods get type 1 and the second menu's get 2; 0
     * leaves an item ungrouped.
     */
    public void setType(int type) {
        this.type = type;
    }

    public boolean isLast() {
        return isLast;
    }

    /**
     * Set to true only on the final item of each type, e.g. the last of three type-1 goods.
     */
    public void setIsLast(boolean isLast) {
        this.isLast = isLast;
    }
}
