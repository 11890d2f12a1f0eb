/*
 * Wraps one business_scope String; the field has package access, so classes in this package may
 * set it directly.
 */
package com.ixvonor.niubai.domain;

public class BusinessScope {
	String business_scope;

	public String getBusiness_scope() {
		return business_scope;
	}

	public void setBusiness_scope(String business_scope) {
		this.business_scope = business_scope;
	}

}
