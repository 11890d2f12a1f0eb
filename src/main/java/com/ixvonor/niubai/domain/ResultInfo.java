/*
 * Reply envelope; keeping data as raw JSON text lets each caller parse it into the type it
 * expects.
 */
package com.ixvonor.niubai.domain;

/**
 * 服务器返回的通用数据：message 为提示，data 保留原始 JSON 文本（对象或数组）
 */
public class ResultInfo {
    private String message;
    private String data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
