/*
 * Describes one product in a list: product id, picture path, shop and product names, selling and
 * market price, sales count, and the owning merchant's id with its first- and second-level type.
 * All values are Strings stored exactly as set. Prices stay text, so any discount or comparison
 * has to parse them first.
 */
package com.ixvonor.niubai.domain;

public class IndexVip {

	private String goods_id; // 产品id 唯一标识
	private String head_pic; // 图片路径
	private String shop_name; // 商家名
	private String product_name; // 产品名

	private String goods_price; // 价格

	private String market_price; // 市场价

	private String sales_amount; // 销售量

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setHead_pic(String head_pic) {
		this.head_pic = head_pic;
	}

	public void setShop_name(String shop_name) {
		this.shop_name = shop_name;
	}

	public void setProduct_name(String product_name) {
		this.product_name = product_name;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public void setMarket_price(String market_price) {
		this.market_price = market_price;
	}

	public void setSales_amount(String sales_amount) {
		this.sales_amount = sales_amount;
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

	/**
	 * These three fields are declared below the setters that assign them, which Java allows; field
	 * order has no effect here.
	 */
	private String merchant_id; // 产品 所在的商家id
	private String fir_mer_type; // 商家类型
	private String sec_mer_type; // 商家二级类

	public String getGoods_id() {
		return goods_id;
	}

	public String getHead_pic() {
		return head_pic;
	}

	public String getShop_name() {
		return shop_name;
	}

	public String getProduct_name() {
		return product_name;
	}

	/**
	 * Both prices are text. For example, "12.50" and "20.00" must be parsed before comparing, and
	 * Double.parseDouble throws on null or an empty string.
	 */
	public String getGoods_price() {
		return goods_price;
	}

	public String getMarket_price() {
		return market_price;
	}

	public String getSales_amount() {
		return sales_amount;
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
