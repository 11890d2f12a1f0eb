/*
 * Wraps one hot search keyword in a single text field.
 */
package com.ixvonor.niubai.domain;

/**
 * 热门搜索词
 */
public class HotSearch {
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
