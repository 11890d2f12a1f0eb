/*
 * Holds the detail of a purchased flash-sale item as plain data: merchant and shop fields, prices,
 * flags and counts, all kept as strings, plus a list of album photos and a list of EvaluateInfo
 * comments. Each field is read and written only through its own getter and setter, with no checks
 * or conversion, so whatever the caller stores comes back unchanged and a field never set reads as
 * null. The nested PhotoAlbumEntity wraps one string per album entry. The sample block under the
 * class declaration lists just part of the fields; shop_name, address, merchant_mobile,
 * purchase_notes, hotel_type and both lists are not in it.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

/**
 * 抢购已购买详情
 */
public class CouponDetailResult {
    /*    [merchant_id] => 9
    [fir_mer_type] => 1
    [sec_mer_type] => 1
    [comment_score] => 2
    [sales] => 1
    [distance] => 4
    [is_collection] => 0
    [min_price] => 58.00
    [goods_price] => 58.00
    [market_price] => 168.00
    [product_name] => 亲民价，午餐牛排100元起，天天特价
    [is_vip_have] => 0
    [comment_num] => 6
    [goods_delivery_fee] => 9.9*/

    private String merchant_id;//商户ID
    /**
     * Type codes are stored as text, so callers match them with equals on a string such as "1"
     * rather than by number; an unlisted code is stored as given, since no setter checks it.
     */
    private String fir_mer_type;//一级商户类型(1抢购,2外卖,3餐饮,4周边玩乐,5宾馆)
    private String sec_mer_type;//二级商户类型(1精品,2普通)
    private String shop_name;//店铺名字
    /**
     * Scores and sales are numeric text; parse them before arithmetic or ordering, because as
     * strings "10" sorts before "9".
     */
    private String comment_score;//店铺评分
    private String sales;//商品销量
    private String address;//商户地址
    private String merchant_mobile;//商户电话
    private String distance;//距离
    /**
     * The flag is text, so test it with equals("1"); a null value means the setter never ran,
     * which is not the same as "0".
     */
    private String is_collection;//是否收藏(0:否,1:是)
    /**
     * min_price and goods_price share the same description, and in the sample both hold 58.00
     * while market_price holds 168.00; the two-decimal text is kept exactly as set, with no
     * rounding or parsing.
     */
    private String min_price;//商品抢购金额
    private String goods_price;//商品抢购金额
    private String market_price;//商品原价
    private String product_name;//名字
    private String is_vip_have;//是否有VIP商品(0:否,1:是)
    private String comment_num;//额外字段
    private String purchase_notes;//注意事项
    private String goods_delivery_fee;//额外字段

    private String hotel_type;//1.房间    2.套票

    /**
     * Both lists are null until their setters run, and the setters and getters pass the same list
     * reference through, so a caller that changes the returned list changes this object's list
     * too.
     */
    private List<PhotoAlbumEntity> photo_album;
    /**
     * Each entry is an EvaluateInfo, whose getCreate_time returns formatted text rather than the
     * raw stored value.
     */
    private List<EvaluateInfo> comment_list; //评论列表

    public String getHotel_type() {
        return hotel_type;
    }

    public void setHotel_type(String hotel_type) {
        this.hotel_type = hotel_type;
    }

    public String getPurchase_notes() {
        return purchase_notes;
    }

    public void setPurchase_notes(String purchase_notes) {
        this.purchase_notes = purchase_notes;
    }

    public String getGoods_delivery_fee() {
        return goods_delivery_fee;
    }

    public void setGoods_delivery_fee(String goods_delivery_fee) {
        this.goods_delivery_fee = goods_delivery_fee;
    }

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

    public void setSales(String sales) {
        this.sales = sales;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setMerchant_mobile(String merchant_mobile) {
        this.merchant_mobile = merchant_mobile;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIs_collection(String is_collection) {
        this.is_collection = is_collection;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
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

    public void setIs_vip_have(String is_vip_have) {
        this.is_vip_have = is_vip_have;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setPhoto_album(List<PhotoAlbumEntity> photo_album) {
        this.photo_album = photo_album;
    }

    public void setComment_list(List<EvaluateInfo> comment_list) {
        this.comment_list = comment_list;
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

    public String getSales() {
        return sales;
    }

    public String getAddress() {
        return address;
    }

    public String getMerchant_mobile() {
        return merchant_mobile;
    }

    public String getDistance() {
        return distance;
    }

    public String getIs_collection() {
        return is_collection;
    }

    public String getMin_price() {
        return min_price;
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

    public String getIs_vip_have() {
        return is_vip_have;
    }

    public String getComment_num() {
        return comment_num;
    }

    public List<PhotoAlbumEntity> getPhoto_album() {
        return photo_album;
    }

    public List<EvaluateInfo> getComment_list() {
        return comment_list;
    }

    /**
     * Static nested, so it can be built without an outer instance; each one holds a single album
     * string. HotelDetialResult declares its own class of the same name, so a list of one cannot
     * be assigned where the other is expected.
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
