/*
 * Same shape as CollectGoodResult, but its collect list holds CollectStore entries.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class CollectStoreResult {
    List<CollectStore> collect;

    public List<CollectStore> getCollect() {
        return collect;
    }

    public void setCollect(List<CollectStore> collect) {
        this.collect = collect;
    }

    /**
     * merchant_num and goods_num are stored as given, not derived from collect, so merchant_num
     * need not equal collect.size().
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
