/*
 * Holds one sec_mer_type entry with its name, a parent_id, a prient_type_name, and a selection
 * flag that starts false.
 */
package com.ixvonor.niubai.domain;

public class BusinessTypeChild {
	private String sec_mer_type;
	private String merchant_type_name;
	/**
	 * parent_id and prient_type_name are plain copies; nothing here ties them to a BusinessType,
	 * so changing the parent elsewhere leaves these values stale.
	 */
	private String parent_id;
	private String prient_type_name;
	private boolean isSelect = false;

	public String getPrient_type_name() {
		return prient_type_name;
	}

	public void setPrient_type_name(String prient_type_name) {
		this.prient_type_name = prient_type_name;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getParent_id() {
		return parent_id;
	}

	public void setParent_id(String parent_id) {
		this.parent_id = parent_id;
	}

	public String getMerchant_type_name() {
		return merchant_type_name;
	}

	public void setMerchant_type_name(String merchant_type_name) {
		this.merchant_type_name = merchant_type_name;
	}

	public String getSec_mer_type() {
		return sec_mer_type;
	}

	public void setSec_mer_type(String sec_mer_type) {
		this.sec_mer_type = sec_mer_type;
	}

}
