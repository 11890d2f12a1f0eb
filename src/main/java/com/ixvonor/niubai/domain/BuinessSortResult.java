/*
 * Groups one merchant's id and shop name with two lists, a goods_menu of LeftMenuInfo and a
 * goods_list of BusinessSortInfo, exposed through plain accessors.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class BuinessSortResult {
	private String merchant_id;
	private String shop_name;
	private List<LeftMenuInfo> goods_menu;
	private List<BusinessSortInfo> goods_list;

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

	/**
	 * Returns the stored list itself, not a copy, so a caller's edits change this object; it stays
	 * null until setGoods_menu runs.
	 */
	public List<LeftMenuInfo> getGoods_menu() {
		return goods_menu;
	}

	public void setGoods_menu(List<LeftMenuInfo> goods_menu) {
		this.goods_menu = goods_menu;
	}

	public List<BusinessSortInfo> getGoods_list() {
		return goods_list;
	}

	public void setGoods_list(List<BusinessSortInfo> goods_list) {
		this.goods_list = goods_list;
	}

}
