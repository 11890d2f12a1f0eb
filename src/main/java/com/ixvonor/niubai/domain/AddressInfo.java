/*
 * Holds one shipping address as plain string fields read from the server, with getters and setters
 * only; no value is checked, trimmed or converted here.
 */
package com.ixvonor.niubai.domain;

/**
 * 收货地址；province、city、county 是名称，*_id 是地区 id
 */
public class AddressInfo {
    private String address_id;
    private String consignee;
    /**
     * Stored as entered, with no format or length check.
     */
    private String phone;
    /**
     * The names and ids of the three regions are separate fields, and setProvince does not change
     * province_id, so an edit must set both or the two will disagree.
     */
    private String province;
    private String city;
    private String county;
    private String province_id;
    private String city_id;
    private String county_id;
    /**
     * Street detail below the county level; the full address is not composed here.
     */
    private String address;
    /**
     * Also text, so leading zeros survive.
     */
    private String postcode;
    /**
     * The default flag is kept as text, so callers compare the string; nothing here ensures that
     * only one address is the default.
     */
    private String is_default;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCounty_id() {
        return county_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getIs_default() {
        return is_default;
    }

    public void setIs_default(String is_default) {
        this.is_default = is_default;
    }
}
