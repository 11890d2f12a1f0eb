/*
 * Holds one response made of a BonusEntity with picture and money figures, a list of
 * CarouselEntity slides that each point at a merchant, and a list of InformationEntity items. All
 * three nested classes are static holders with only String fields. The outer setters keep the
 * given references, so lists are shared, not copied. Money and counts stay text, for example a
 * yesterday_count of "37", and must be parsed before any arithmetic.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class JiangJingResult {

    /**
     * Null until setBonus runs; the two lists are likewise null, not empty, until set.
     */
    private BonusEntity Bonus;
    private List<CarouselEntity> Carousel;
    private List<InformationEntity> Information;

    public void setBonus(BonusEntity Bonus) {
        this.Bonus = Bonus;
    }

    public void setCarousel(List<CarouselEntity> Carousel) {
        this.Carousel = Carousel;
    }

    public void setInformation(List<InformationEntity> Information) {
        this.Information = Information;
    }

    public BonusEntity getBonus() {
        return Bonus;
    }

    public List<CarouselEntity> getCarousel() {
        return Carousel;
    }

    public List<InformationEntity> getInformation() {
        return Information;
    }

    public static class BonusEntity {

        private String picture;
        private String money;
        private String yesterday_count;
        /**
         * Stored apart from money; nothing checks that money stays within max_money.
         */
        private String max_money;

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public void setYesterday_count(String yesterday_count) {
            this.yesterday_count = yesterday_count;
        }

        public void setMax_money(String max_money) {
            this.max_money = max_money;
        }

        public String getPicture() {
            return picture;
        }

        public String getMoney() {
            return money;
        }

        public String getYesterday_count() {
            return yesterday_count;
        }

        public String getMax_money() {
            return max_money;
        }
    }

    /**
     * One carousel slide. It carries the merchant id and first-level type next to its picture, so
     * both can be read from the slide alone.
     */
    public static class CarouselEntity {
        private String fir_mer_type;
        private String merchant_id;
        private String picture;

        public String getFir_mer_type() {
            return fir_mer_type;
        }

        public void setFir_mer_type(String fir_mer_type) {
            this.fir_mer_type = fir_mer_type;
        }

        public void setMerchant_id(String merchant_id) {
            this.merchant_id = merchant_id;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getMerchant_id() {
            return merchant_id;
        }

        public String getPicture() {
            return picture;
        }
    }

    /**
     * One information item. merchant_info_id links it to a merchant record by id only; no lookup
     * happens here.
     */
    public static class InformationEntity {

        private String picture;
        private String title;
        private String brief;
        private String merchant_info_id;

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setBrief(String brief) {
            this.brief = brief;
        }

        public void setMerchant_info_id(String merchant_info_id) {
            this.merchant_info_id = merchant_info_id;
        }

        public String getPicture() {
            return picture;
        }

        public String getTitle() {
            return title;
        }

        public String getBrief() {
            return brief;
        }

        public String getMerchant_info_id() {
            return merchant_info_id;
        }
    }
}
