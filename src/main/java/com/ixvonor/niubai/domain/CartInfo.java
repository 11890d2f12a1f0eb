/*
 * Holds only a choice flag, which has package access and stays false until setIsChoose(true) runs.
 */
package com.ixvonor.niubai.domain;

public class CartInfo {
	boolean isChoose;

	public boolean isChoose() {
		return isChoose;
	}

	public void setIsChoose(boolean isChoose) {
		this.isChoose = isChoose;
	}

}
