/*
 * Shared constants: an int SELECT_IMAGE and string keys for address parts and latitude/longitude,
 * each string equal to its own constant name.
 */
package com.peldevan.android.frame.config;

public class Constants {

    public static final int SELECT_IMAGE = 0x823;

    public static final String PROVINCE = "PROVINCE";
    public static final String CITY = "CITY";
    public static final String DISTRICT = "DISTRICT";
    public static final String STREET = "STREET";
    public static final String STREET_NUMBER = "STREET_NUMBER";
    public static final String FLOOR = "FLOOR";
    public static final String ADDRESS = "ADDRESS";
    public static final String LATITUDE = "LATITUDE";
    public static final String LONGITUDE = "LONGITUDE";

}
