/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Written from the app's callers (ui/index/IndexFgt, util/MyLocationUtil).
 */
package com.baidu.location;

/**
 * A place found by LocationClient: coordinates from Android's LocationManager and the city
 * from Android's Geocoder. When no place is known, the coordinates are 0 and the city is null.
 */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city, or null if unknown or not asked for (LocationClientOption.setIsNeedAddress). */
    public String getCity() {
        return city;
    }
}
