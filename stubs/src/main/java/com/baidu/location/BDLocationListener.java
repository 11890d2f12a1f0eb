/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
 * Written from the app's caller (util/MyLocationUtil).
 */
package com.baidu.location;

/** Told each place LocationClient finds, on the main thread. */
public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
