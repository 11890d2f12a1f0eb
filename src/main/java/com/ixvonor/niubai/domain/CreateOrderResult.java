/*
 * Carries the result of creating an order, a status, an order number and three price strings, and
 * implements Parcelable so an instance can be flattened into an Android Parcel and rebuilt from
 * one. writeToParcel writes the five strings, the protected Parcel constructor reads them back in
 * the same order, and CREATOR links that constructor to the framework.
 */
package com.ixvonor.niubai.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 创建订单
 */
public class CreateOrderResult implements Parcelable {
    private String status;
    private String order_sn;
    private String goods_price;
    private String delivery_price;
    private String order_price;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setDelivery_price(String delivery_price) {
        this.delivery_price = delivery_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getOrder_price() {
        return order_price;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor: order_sn,
        // goods_price, delivery_price, order_price, status. A new field must be added at the same position
        // in both places.
        dest.writeString(this.order_sn);
        dest.writeString(this.goods_price);
        dest.writeString(this.delivery_price);
        dest.writeString(this.order_price);
        dest.writeString(this.status);
    }

    /**
     * Leaves every field null until setters fill it.
     */
    public CreateOrderResult() {
    }

    /**
     * Parcel strings may be null, and a null written by writeString is read back as null by
     * readString, so unset fields survive the round trip.
     */
    protected CreateOrderResult(Parcel in) {
        this.order_sn = in.readString();
        this.goods_price = in.readString();
        this.delivery_price = in.readString();
        this.order_price = in.readString();
        this.status = in.readString();
    }

    /**
     * Android looks this public static field up by the exact name CREATOR when it rebuilds the
     * object; renaming it breaks unparcelling.
     */
    public static final Parcelable.Creator<CreateOrderResult> CREATOR = new Parcelable.Creator<CreateOrderResult>() {
        @Override
        public CreateOrderResult createFromParcel(Parcel source) {
            return new CreateOrderResult(source);
        }

        @Override
        public CreateOrderResult[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CreateOrderResult[size];
        }
    };
}
