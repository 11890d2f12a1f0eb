/*
 * Represents one merchant row of a takeout list with eight String fields: merchant_id, shop_name,
 * head_pic, comment_score, delivery_sales, delivery_fee, initial_get_price and distance. Each sits
 * behind a getter and setter that store and return it unchanged.
 */
package com.ixvonor.niubai.domain;

/*
 * 外卖列表数据对象 */
public class TakeOutInfo {
    private String merchant_id;
    private String shop_name;
    private String head_pic;
    private String comment_score;
    private String delivery_sales;
    /**
     * delivery_fee and initial_get_price are text. Checking an order total against
     * initial_get_price, or adding the fee, needs numeric parsing outside this class; for example,
     * "20" and "3" become 23 only after conversion.
     */
    private String delivery_fee;
    private String initial_get_price;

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

    public String getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public String getComment_score() {
        return comment_score;
    }

    public void setComment_score(String comment_score) {
        this.comment_score = comment_score;
    }

    public String getDelivery_sales() {
        return delivery_sales;
    }

    public void setDelivery_sales(String delivery_sales) {
        this.delivery_sales = delivery_sales;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getInitial_get_price() {
        return initial_get_price;
    }

    public void setInitial_get_price(String initial_get_price) {
        this.initial_get_price = initial_get_price;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    /**
     * distance is declared last but behaves like the other fields: it is null until setDistance
     * runs.
     */
    private String distance;

}
