/*
 * Applies the app's shared pull-to-refresh setup to a PtrFrameLayout. One classic header is both
 * the drawn header view and a UI handler that follows the pull and refresh states, and the pull
 * resistance and closing timings are fixed here.
 */
package com.ixvonor.niubai.util;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新控件的统一设置：经典的下拉刷新头和拉动参数
 */
public class PtrInitHelper {

    public static void initPtr(Context context, PtrFrameLayout ptrFrameLayout) {
        PtrClassicDefaultHeader header = new PtrClassicDefaultHeader(context);
        ptrFrameLayout.setHeaderView(header);
        ptrFrameLayout.addPtrUIHandler(header);
        // The header moves 1/1.7 of the finger's travel, and a release refreshes once the header
        // is pulled to 1.2 header heights.
        ptrFrameLayout.setResistance(1.7f);
        ptrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrFrameLayout.setDurationToClose(200);
        ptrFrameLayout.setDurationToCloseHeader(1000);
        // 松手后才刷新，刷新时保持头部
        ptrFrameLayout.setPullToRefresh(false);
        ptrFrameLayout.setKeepHeaderWhenRefresh(true);
    }
}
