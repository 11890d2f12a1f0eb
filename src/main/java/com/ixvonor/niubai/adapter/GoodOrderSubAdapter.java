/*
 * Declares a goods list adapter whose row binding writes nothing, so each row shows only what its
 * item layout holds.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.GoodInfo;

import java.util.List;

public class GoodOrderSubAdapter extends CommonAdapter<GoodInfo> {

    public GoodOrderSubAdapter(Context context, List<GoodInfo> mList, int
            itemLayoutId) {
        super(context, mList, itemLayoutId);

    }

    /**
     * No field of the GoodInfo item is written into the row.
     */
    @Override
    public void convert(ViewHolder holder, final GoodInfo item, int positon) {
    }
}
