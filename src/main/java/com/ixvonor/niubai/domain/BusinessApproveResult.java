/*
 * Carries a merchant's approval details: head_pic, shop_name, merchant_introduce, a
 * merchant_business_licences string and a list of qualification entries, each wrapped in a
 * one-field nested class. Every value is a String or List set and read through plain accessors,
 * with no checks or parsing.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class BusinessApproveResult {

    private String head_pic;
    private String shop_name;
    private String merchant_introduce;
    private String merchant_business_licences;
    private List<MerchantQualificationsEntity> merchant_qualifications;

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setMerchant_introduce(String merchant_introduce) {
        this.merchant_introduce = merchant_introduce;
    }

    public void setMerchant_business_licences(String merchant_business_licences) {
        this.merchant_business_licences = merchant_business_licences;
    }

    /**
     * Keeps the caller's list by reference, so later changes to that list show through
     * getMerchant_qualifications.
     */
    public void setMerchant_qualifications(List<MerchantQualificationsEntity> merchant_qualifications) {
        this.merchant_qualifications = merchant_qualifications;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getMerchant_introduce() {
        return merchant_introduce;
    }

    public String getMerchant_business_licences() {
        return merchant_business_licences;
    }

    public List<MerchantQualificationsEntity> getMerchant_qualifications() {
        return merchant_qualifications;
    }

    /**
     * Static nested, so entries need no outer instance; to get plain strings, call
     * getMerchant_qualifications on each element of the list.
     */
    public static class MerchantQualificationsEntity {
        private String merchant_qualifications;

        public void setMerchant_qualifications(String merchant_qualifications) {
            this.merchant_qualifications = merchant_qualifications;
        }

        public String getMerchant_qualifications() {
            return merchant_qualifications;
        }
    }
}
