/*
 * Adapter over merchant entries whose convert binds nothing, so each row shows its item layout
 * exactly as inflated, with no per-item data.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.BusinessInfo;

import java.util.List;

public class BusinessCouponAdapter extends CommonAdapter<BusinessInfo> {

    public BusinessCouponAdapter(Context context, List<BusinessInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BusinessInfo item, int positon) {

    }
}
