/*
 * Carries one merchant row of a search result as ten String fields with paired getters and
 * setters. Nothing is derived or validated: every setter stores its argument as given, so
 * numeric-looking values such as sales, comment_score and distance stay text, and any parsing or
 * formatting falls to the caller. Fields start null and stay null until their setter runs.
 */
package com.ixvonor.niubai.domain;

/*
 * 搜索商家——商家的实体类 */
public class SearchSJInfo {
    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    private String merchant_id;
    private String fir_mer_type;
    private String sec_mer_type;
    private String head_pic;
    private String shop_name;
    private String sales;
    private String comment_score;
    private String distance;
    /**
     * have_vip_goods and vip_goods_name are set independently and nothing here ties the name to
     * the flag, so a reader should consult the flag before showing the name.
     */
    private String have_vip_goods;
    private String vip_goods_name;

    public void setMerchant_id(String merchant_id) {
        this.merchant_id = merchant_id;
    }

    public void setFir_mer_type(String fir_mer_type) {
        this.fir_mer_type = fir_mer_type;
    }

    public void setSec_mer_type(String sec_mer_type) {
        this.sec_mer_type = sec_mer_type;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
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

    public void setHave_vip_goods(String have_vip_goods) {
        this.have_vip_goods = have_vip_goods;
    }

    public void setVip_goods_name(String vip_goods_name) {
        this.vip_goods_name = vip_goods_name;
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

    public String getHead_pic() {
        return head_pic;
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

    public String getHave_vip_goods() {
        return have_vip_goods;
    }

    public String getVip_goods_name() {
        return vip_goods_name;
    }
}
