/*
 * Pairs a list of CollectGood with two count strings, merchant_num and goods_num.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class CollectGoodResult {
    List<CollectGood> collect;

    public List<CollectGood> getCollect() {
        return collect;
    }

    public void setCollect(List<CollectGood> collect) {
        this.collect = collect;
    }

    /**
     * Both counts are stored as given and are not computed from collect, so goods_num need not
     * equal collect.size().
     */
    private String merchant_num;
    private String goods_num;

    public void setMerchant_num(String merchant_num) {
        this.merchant_num = merchant_num;
    }

    public void setGoods_num(String goods_num) {
        this.goods_num = goods_num;
    }

    public String getMerchant_num() {
        return merchant_num;
    }

    public String getGoods_num() {
        return goods_num;
    }

}
