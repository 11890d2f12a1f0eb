/*
 * One popup row: the constructor fixes the name, which has no setter, while the selection flag can
 * be flipped later.
 */
package com.ixvonor.niubai.domain;

/**
 * 分类弹窗中的一项
 */
public class SortPopItem {
    private boolean isSelect;
    private String name;

    public SortPopItem(boolean isSelect, String name) {
        this.isSelect = isSelect;
        this.name = name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getName() {
        return name;
    }
}
