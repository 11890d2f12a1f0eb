/*
 * Holds the merchant's own shop profile (id, name, introduction and avatar) as strings with plain
 * accessors.
 */
package com.ixvonor.niubai.domain;

/**
 * 我的店铺
 */
public class ShopInfo {
    /**
     * Merchant id as text.
     */
    private String merchant_id;
    private String shop_name;
    /**
     * Introduction text, kept as given.
     */
    private String merchant_introduce;
    /**
     * Avatar path as text; it is not loaded or checked here.
     */
    private String head_pic;

    public String getMerchant_id() {
        return merchant_id;
    }

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getMerchant_introduce() {
        return merchant_introduce;
    }

    public void setMerchant_introduce(String merchant_introduce) {
        this.merchant_introduce = merchant_introduce;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }
}
