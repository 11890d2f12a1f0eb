/*
 * Gathers a hotel's detail data: merchant id, shop name, distance, score, address, phone, goods
 * and comment counts, a collection flag, and three lists of album photos, bookable goods as
 * ReserveInfo and reviews as EvaluateInfo. Strings and lists are stored and returned by reference
 * through plain accessors, with no checks. The counts are kept separately from the lists, so
 * goods_num is not tied to the size of goods_list, nor comment_num to comment_list.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 酒店详情
 */
public class HotelDetialResult {

    //[merchant_id] => 9
    //[distance] => 4
    //[comment_score] => 2
    //[goods_num] => 5
    //[comment_num] => 6
    //[is_collection] => 1
    //[photo_album]
    //
    //[goods_list]
    //
    //[comment_list]
    //         [2] => Array
    //[content] => 测试
    //[comment_score] => 1
    //[create_time] => 1441962580
    //[head_pic] => /Public/Uploads/merchant_header_img/20150812035843193.png_small.jpg

    private String merchant_id;//商户id
    private String shop_name;//商铺名称
    private String distance;//相距距离
    private String comment_score;//评分
    private String address;//地址
    private String merchant_mobile;//商户电话
    /**
     * The counts are text; in the sample block 5 and 6 appear as values, but here they are strings
     * and must be parsed before arithmetic.
     */
    private String goods_num;//额外字段
    private String comment_num;//额外字段
    private String is_collection;//是否收藏(0:否,1:是)

    private List<PhotoAlbumEntity> photo_album;
    /**
     * Each of the three lists is null until its setter runs, so check before iterating or calling
     * size().
     */
    private List<ReserveInfo> goods_list;
    private List<EvaluateInfo> comment_list;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public void setPhoto_album(List<PhotoAlbumEntity> photo_album) {
        this.photo_album = photo_album;
    }

    public void setGoods_list(List<ReserveInfo> goods_list) {
        this.goods_list = goods_list;
    }

    public void setComment_list(List<EvaluateInfo> comment_list) {
        this.comment_list = comment_list;
    }

    public String getMerchant_id() {
        return merchant_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getComment_score() {
        return comment_score;
    }

    public String getAddress() {
        return address;
    }

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getComment_num() {
        return comment_num;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public List<PhotoAlbumEntity> getPhoto_album() {
        return photo_album;
    }

    public List<ReserveInfo> getGoods_list() {
        return goods_list;
    }

    public List<EvaluateInfo> getComment_list() {
        return comment_list;
    }

    /**
     * Shaped like CouponDetailResult.PhotoAlbumEntity but a distinct type, so album lists of the
     * two classes cannot be swapped.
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
}
