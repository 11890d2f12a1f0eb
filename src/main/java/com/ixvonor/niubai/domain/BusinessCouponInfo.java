/*
 * Declares an empty class with no fields, so instances carry no data.
 */
package com.ixvonor.niubai.domain;

public class BusinessCouponInfo {
}
