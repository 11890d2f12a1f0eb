/*
 * Carries one goods row of a merchant search result, together with the owning merchant_id and its
 * fir_mer_type and sec_mer_type, as ten String fields behind getters and setters. Values are
 * stored exactly as passed and returned as stored, and nothing converts sales_amount, goods_price
 * or market_price to numbers. Comparisons or sums therefore need parsing by the caller, which must
 * also expect null for any field never set.
 */
package com.ixvonor.niubai.domain;

/*
 * 搜索商家——商品的实体类 */
public class SearchSPInfo {
    private String goods_id;
    private String product_name;
    private String sales_amount;
    /**
     * goods_price and market_price are separate Strings; no method relates, compares or orders
     * them.
     */
    private String goods_price;
    private String market_price;
    private String logo;
    /**
     * is_vip_have is kept as text, so testing it means comparing strings rather than reading a
     * boolean.
     */
    private String is_vip_have;
    private String merchant_id;
    private String fir_mer_type;
    private String sec_mer_type;

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setSales_amount(String sales_amount) {
        this.sales_amount = sales_amount;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setIs_vip_have(String is_vip_have) {
        this.is_vip_have = is_vip_have;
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

    public String getGoods_id() {
        return goods_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getSales_amount() {
        return sales_amount;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getLogo() {
        return logo;
    }

    public String getIs_vip_have() {
        return is_vip_have;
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
}
