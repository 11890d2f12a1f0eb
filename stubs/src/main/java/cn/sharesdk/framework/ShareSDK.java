/*
 * Stand-in for ShareSDK (cn.sharesdk.framework), which no registry serves.
 * Written from the app's callers (util/ShareUtils, BusinessDetailAty, IndexHotelDatialAty,
 * IndexCouponDetailAty). Nothing is shared outside the app; see OnekeyShare.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    /** Nothing outside the app is reached, so there is nothing to start. */
    public static void initSDK(Context context) {
    }

    /** Nothing outside the app is reached, so there is nothing to stop. */
    public static void stopSDK(Context context) {
    }
}
