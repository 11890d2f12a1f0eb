/*
 * Holds one type entry with its fir_mer_type, its name, a child list of BusinessTypeChild, and a
 * selection flag that starts false.
 */
package com.ixvonor.niubai.domain;

import java.util.List;

public class BusinessType {
	private String fir_mer_type;
	private String merchant_type_name;
	/**
	 * A primitive boolean, so unlike the other fields it is never null; its getter is isSelect and
	 * its setter is setIsSelect.
	 */
	private boolean isSelect = false;

	public boolean isSelect() {
		return isSelect;
	}

	public void setIsSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}

	public String getFir_mer_type() {
		return fir_mer_type;
	}

	public void setFir_mer_type(String fir_mer_type) {
		this.fir_mer_type = fir_mer_type;
	}

	public String getMerchant_type_name() {
		return merchant_type_name;
	}

	public void setMerchant_type_name(String merchant_type_name) {
		this.merchant_type_name = merchant_type_name;
	}

	public List<BusinessTypeChild> getChild_merchant_type() {
		return child_merchant_type;
	}

	public void setChild_merchant_type(List<BusinessTypeChild> child_merchant_type) {
		this.child_merchant_type = child_merchant_type;
	}

	private List<BusinessTypeChild> child_merchant_type;

}
