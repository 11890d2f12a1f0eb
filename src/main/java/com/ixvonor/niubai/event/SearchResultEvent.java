package com.ixvonor.niubai.event;

/**
 * 搜索结果：把服务器返回的原始数据交给商品、商家两个结果页，各自解析自己的列表
 */
public class SearchResultEvent {

    private String mResult;

    public SearchResultEvent(String result) {
        this.mResult = result;
    }

    public String getResult() {
        return mResult;
    }
}
