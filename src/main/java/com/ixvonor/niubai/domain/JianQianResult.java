/*
 * Wraps one response with three parts: a ContributionEntity describing a merchant and its goods, a
 * MemberStatusEntity with an amount and a count, and a Contribution_status string. The outer class
 * and both nested static classes are plain holders. Their setters store references and their
 * getters return them unchanged, so nested objects and the goods list are shared with whoever set
 * them. These fields start with capitals, but the accessors are still named getContribution,
 * getMember_status and getContribution_status.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class JianQianResult {

    /**
     * Null until setContribution runs, so callers reading merchant fields must check it first.
     */
    private ContributionEntity Contribution;
    private MemberStatusEntity Member_status;
    /**
     * Status kept as raw text; this class defines no values for it.
     */
    private String Contribution_status;

    public void setContribution(ContributionEntity Contribution) {
        this.Contribution = Contribution;
    }

    public void setMember_status(MemberStatusEntity Member_status) {
        this.Member_status = Member_status;
    }

    public void setContribution_status(String Contribution_status) {
        this.Contribution_status = Contribution_status;
    }

    public ContributionEntity getContribution() {
        return Contribution;
    }

    public MemberStatusEntity getMember_status() {
        return Member_status;
    }

    public String getContribution_status() {
        return Contribution_status;
    }

    /**
     * Static nested class, so it can be created without an outer JianQianResult instance.
     */
    public static class ContributionEntity {
        private String head_pic;
        private String shop_name;
        private String merchant_introduce;
        private String merchant_mobile;
        private String merchant_province;
        private String merchant_city;
        private String merchant_county;
        private String merchant_address;
        /**
         * Stored separately from merchant_address and the province, city and county fields;
         * nothing here builds one from the others.
         */
        private String address;
        /**
         * Goods entries, each with only an id and a logo. The getter returns the same list
         * instance that was set.
         */
        private List<GoodsEntity> goods;

        public String getHead_pic() {
            return head_pic;
        }

        public void setHead_pic(String head_pic) {
            this.head_pic = head_pic;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setMerchant_introduce(String merchant_introduce) {
            this.merchant_introduce = merchant_introduce;
        }

        public void setMerchant_mobile(String merchant_mobile) {
            this.merchant_mobile = merchant_mobile;
        }

        public void setMerchant_province(String merchant_province) {
            this.merchant_province = merchant_province;
        }

        public void setMerchant_city(String merchant_city) {
            this.merchant_city = merchant_city;
        }

        public void setMerchant_county(String merchant_county) {
            this.merchant_county = merchant_county;
        }

        public void setMerchant_address(String merchant_address) {
            this.merchant_address = merchant_address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setGoods(List<GoodsEntity> goods) {
            this.goods = goods;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getMerchant_introduce() {
            return merchant_introduce;
        }

        public String getMerchant_mobile() {
            return merchant_mobile;
        }

        public String getMerchant_province() {
            return merchant_province;
        }

        public String getMerchant_city() {
            return merchant_city;
        }

        public String getMerchant_county() {
            return merchant_county;
        }

        public String getMerchant_address() {
            return merchant_address;
        }

        public String getAddress() {
            return address;
        }

        public List<GoodsEntity> getGoods() {
            return goods;
        }

        public static class GoodsEntity {
            private String goods_id;
            private String logo;

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getLogo() {
                return logo;
            }

            public String getGoods_id() {
                return goods_id;
            }
        }
    }

    /**
     * Holds an amount as text and a count as an int. The int starts at 0, so an unset count cannot
     * be told apart from a real zero.
     */
    public static class MemberStatusEntity {

        /**
         * The name is momey in the field and in both accessors; renaming one without the others
         * would leave the getter and setter pointing at nothing.
         */
        private String momey;
        private int num;

        public void setMomey(String momey) {
            this.momey = momey;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getMomey() {
            return momey;
        }

        public int getNum() {
            return num;
        }
    }
}
