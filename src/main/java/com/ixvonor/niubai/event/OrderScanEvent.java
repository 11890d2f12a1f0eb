/*
 * Wraps a list of MyStoreOrderInfo. The constructor and setInfos store the given reference itself
 * rather than a copy, so later changes to that list show through getInfos.
 */
package com.ixvonor.niubai.event;

import com.ixvonor.niubai.domain.MyStoreOrderInfo;

import java.util.List;

public class OrderScanEvent {

private List<MyStoreOrderInfo> mInfos;

    public List<MyStoreOrderInfo> getInfos() {
        return mInfos;
    }

    public void setInfos(List<MyStoreOrderInfo> infos) {
        mInfos = infos;
    }

    public OrderScanEvent(List<MyStoreOrderInfo> infos) {
        this.mInfos = infos;
    }
}
