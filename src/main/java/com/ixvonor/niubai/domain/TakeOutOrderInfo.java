package com.ixvonor.niubai.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 提交外卖订单时选中的一种外卖：名称、份数、单价
 */
public class TakeOutOrderInfo implements Parcelable {
    private String name;
    private String number;
    private String price;
    private String take_out_goods_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTake_out_goods_id() {
        return take_out_goods_id;
    }

    public void setTake_out_goods_id(String take_out_goods_id) {
        this.take_out_goods_id = take_out_goods_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads them.
        dest.writeString(this.name);
        dest.writeString(this.number);
        dest.writeString(this.price);
        dest.writeString(this.take_out_goods_id);
    }

    public TakeOutOrderInfo() {
    }

    protected TakeOutOrderInfo(Parcel in) {
        this.name = in.readString();
        this.number = in.readString();
        this.price = in.readString();
        this.take_out_goods_id = in.readString();
    }

    public static final Parcelable.Creator<TakeOutOrderInfo> CREATOR = new Parcelable.Creator<TakeOutOrderInfo>() {
        @Override
        public TakeOutOrderInfo createFromParcel(Parcel source) {
            return new TakeOutOrderInfo(source);
        }

        @Override
        public TakeOutOrderInfo[] newArray(int size) {
            return new TakeOutOrderInfo[size];
        }
    };
}
