/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.ixvonor.niubai.event;

public class AddressEvent {

}
