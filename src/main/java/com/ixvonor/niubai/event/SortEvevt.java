/*
 * Carries a list of MerchantType plus an optional Context. The constructor sets only the list, so
 * getContext returns null until setContext is called.
 */
package com.ixvonor.niubai.event;

import android.content.Context;

import com.ixvonor.niubai.domain.MerchantType;

import java.util.List;

public class SortEvevt {
    private Context mContext;
    private List<MerchantType> mList;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public List<MerchantType> getList() {
        return mList;
    }

    public void setList(List<MerchantType> list) {
        this.mList = list;
    }

    public SortEvevt(List<MerchantType> list) {
        this.mList = list;
    }
}
