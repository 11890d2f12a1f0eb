/*
 * A LitePal model: extending DataSupport lets each instance be saved and queried as a row that
 * holds one search string.
 */
package com.ixvonor.niubai.domain;

import org.litepal.crud.DataSupport;

/**
 * 本地保存的搜索历史（LitePal 表）
 */
public class HoistorySearch extends DataSupport {
    private String searchString;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }
}
