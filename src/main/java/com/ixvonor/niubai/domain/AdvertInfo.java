/*
 * Plain holder for one advert entry: ad_pic, merchant_id and fir_mer_type, each a String that
 * stays null until its setter runs, with no checks.
 */
package com.ixvonor.niubai.domain;

public class AdvertInfo {
	private String fir_mer_type;
	private String ad_pic;
	private String merchant_id;

	public String getFir_mer_type() {
		return fir_mer_type;
	}

	public void setFir_mer_type(String fir_mer_type) {
		this.fir_mer_type = fir_mer_type;
	}

	public String getAd_pic() {
		return ad_pic;
	}

	public void setAd_pic(String ad_pic) {
		this.ad_pic = ad_pic;
	}

	public String getMerchant_id() {
		return merchant_id;
	}

	public void setMerchant_id(String merchant_id) {
		this.merchant_id = merchant_id;
	}

}
