/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Written from the app's caller (util/MyLocationUtil).
 */
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    int scanSpan;

    /** Whether the city is looked up. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Milliseconds between reports; below 1000, the place is reported once per start. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }
}
