/*
 * Holds one prize record: ids, kind and status codes, name, logo, validity window, mobile and
 * update time, all as server strings with plain accessors.
 */
package com.ixvonor.niubai.domain;

/**
 * 奖品；type "3" 为现金，status "0"…"3" 决定领取标记
 */
public class PrizeInfo {
    private String object_id;
    /**
     * check_sn is kept as text, with no format check.
     */
    private String check_sn;
    /**
     * Compare with "3" using equals; other codes are stored unchecked.
     */
    private String type;
    /**
     * Only "0" to "3" are described, and this class maps none of them to a label.
     */
    private String status;
    private String goods_name;
    private String logo;
    /**
     * Both times stay as text; comparing them with now needs parsing.
     */
    private String start_time;
    private String end_time;
    /**
     * Mobile is kept as given; unlike NoticeInfo, nothing here masks it.
     */
    private String mobile;
    /**
     * Update time as the server formats it.
     */
    private String update_time;

    public String getObject_id() {
        return object_id;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public String getCheck_sn() {
        return check_sn;
    }

    public void setCheck_sn(String check_sn) {
        this.check_sn = check_sn;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
