package com.ixvonor.niubai.domain;

/**
 * 商家信息
 */
public class MerchantsInfo {

}
