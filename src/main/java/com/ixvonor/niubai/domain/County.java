package com.ixvonor.niubai.domain;

/**
 * 地区库中的区县
 */
public class County extends Region {
}
