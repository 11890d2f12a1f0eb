/*
 * Holds the details of one merchant page: identity and type values, rating, distance, address,
 * phone, two status strings, a photo album list and a goods list. The album and goods entries use
 * two static nested classes, so each list element is a small object rather than a bare String.
 * Every field is a String or a List that starts null and is filled only through its setter; no
 * value is parsed, checked or derived here.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class BusinessDetailResult {

    private String merchant_id;
    private String fir_mer_type;
    private String sec_mer_type;
    private String shop_name;
    /**
     * Score and distance are kept as text; parse them before any numeric comparison or sorting,
     * since string order puts "10" before "9".
     */
    private String comment_score;
    private String distance;
    private String address;
    private String merchant_mobile;
    /**
     * Both flags are Strings, so tests against them compare text, and a value that was never set
     * reads as null rather than false.
     */
    private String is_delivery;
    private String is_collection;
    /**
     * Each album item wraps a single photo_album string; to get a list of strings, call
     * getPhoto_album on every element.
     */
    private List<PhotoAlbumEntity> photo_album;
    private List<GoodsListEntity> goods_list;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
    }

    public void setSec_mer_type(String sec_mer_type) {
        this.sec_mer_type = sec_mer_type;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    /**
     * Setters keep the given list by reference and getters hand back the same instance, so the
     * list stays shared with whoever passed it in.
     */
    public void setPhoto_album(List<PhotoAlbumEntity> photo_album) {
        this.photo_album = photo_album;
    }

    public void setGoods_list(List<GoodsListEntity> goods_list) {
        this.goods_list = goods_list;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getFir_mer_type() {
        return fir_mer_type;
    }

    public String getSec_mer_type() {
        return sec_mer_type;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public String getIs_delivery() {
        return is_delivery;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public List<PhotoAlbumEntity> getPhoto_album() {
        return photo_album;
    }

    public List<GoodsListEntity> getGoods_list() {
        return goods_list;
    }

    /**
     * Static nested class, so it can be created on its own without an enclosing
     * BusinessDetailResult.
     */
    public static class PhotoAlbumEntity {
        private String photo_album;

        public void setPhoto_album(String photo_album) {
            this.photo_album = photo_album;
        }

        public String getPhoto_album() {
            return photo_album;
        }
    }

    /**
     * One goods entry on the merchant page; like the outer class it holds every value as an
     * unvalidated String, prices and sales_amount included, so goods_price "9.90" and "9.9" are
     * different texts though equal in value.
     */
    public static class GoodsListEntity {
        private String logo;
        private String goods_price;
        private String market_price;
        private String product_name;
        private String purchase_notes;
        private String sales_amount;
        /**
         * is_vip_have is a text flag, not a boolean; compare it with equals rather than ==, since
         * == tests whether two String objects are the same instance.
         */
        private String is_vip_have;
        private String goods_id;

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setPurchase_notes(String purchase_notes) {
            this.purchase_notes = purchase_notes;
        }

        public void setSales_amount(String sales_amount) {
            this.sales_amount = sales_amount;
        }

        public void setIs_vip_have(String is_vip_have) {
            this.is_vip_have = is_vip_have;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getLogo() {
            return logo;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getPurchase_notes() {
            return purchase_notes;
        }

        public String getSales_amount() {
            return sales_amount;
        }

        public String getIs_vip_have() {
            return is_vip_have;
        }

        public String getGoods_id() {
            return goods_id;
        }
    }
}
