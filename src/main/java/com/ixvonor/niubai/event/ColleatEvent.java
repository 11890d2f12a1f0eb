/*
 * Mutable holder for a merchant_num, a goods_num and an int what. No constructor is declared, so
 * the fields start as null, null and 0 until the setters run.
 */
package com.ixvonor.niubai.event;

public class ColleatEvent {

    private String merchant_num;
    private String goods_num;
    private int what;

    public String getMerchant_num() {
        return merchant_num;
    }

    public void setMerchant_num(String merchant_num) {
        this.merchant_num = merchant_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

}
