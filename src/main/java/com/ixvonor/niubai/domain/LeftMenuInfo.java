/*
 * Holds one left-hand menu entry: an id, a name, and a selected flag that starts as false.
 */
package com.ixvonor.niubai.domain;

/**
 * 进入页面左侧显示   具体商家类型
 */

public class LeftMenuInfo {

    /**
     * 商家详细信息id
     */
    private String menu_id;
    private boolean isSelect = false;

    public LeftMenuInfo() {

    }

    /**
     * Sets only the name and the flag; menu_id stays null until setMenu_id is called.
     */
    public LeftMenuInfo(String menu, boolean isSelect) {

        menu_name = menu;
        this.isSelect = isSelect;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The setter is named setIsSelect and pairs with the getter isSelect().
     */
    public void setIsSelect(boolean select) {
        isSelect = select;
    }

    public String getMenu_name() {
        return menu_name;
    }

    public void setMenu_name(String menu_name) {
        this.menu_name = menu_name;
    }

    /**
     * 商家详细信息name
     */
    private String menu_name;

}
