/*
 * Shows each hot search term as one text row by writing the item's value into tv_value.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.HotSearch;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class HotSearchAdapter extends CommonAdapter<HotSearch> {

    public HotSearchAdapter(Context context, List<HotSearch> mList, int
            itemLayoutId) {
        super(context, mList, itemLayoutId);

    }

    @Override
    public void convert(ViewHolder holder, final HotSearch item, int positon) {
        holder.setTextViewText(R.id.tv_value, item.getValue());
    }
}
