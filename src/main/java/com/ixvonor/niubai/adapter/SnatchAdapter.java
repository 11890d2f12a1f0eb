/*
 * Binds each SnatchInfo into a snatch list row with the logo, the goods name, the total needed,
 * the remaining count, and a progress bar whose max is the total and whose progress is the joined
 * count.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.ProgressBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.SnatchInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 夺宝列表
 */
public class SnatchAdapter extends CommonAdapter<SnatchInfo> {

    public SnatchAdapter(Context context, List<SnatchInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SnatchInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv, item.getGoods_logo());
        holder.setTextViewText(R.id.tv_good_name, item.getGoods_name());
        holder.setTextViewText(R.id.tv_all_number, "总需:" + item.getAll_number());
        // Remaining is all_number minus join_num, both parsed as ints: 100 total with 35 joined
        // shows 65. Both values must be integer strings, or parseInt throws.
        holder.setTextViewText(R.id.tv_surplus_number, (Integer.parseInt(item.getAll_number()) - Integer.parseInt(item.getJoin_num())) + "");
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        // Max is set before progress, so a progress of 35 against a max of 100 is not clamped by
        // an older, smaller max.
        progressBar.setMax(Integer.parseInt(item.getAll_number()));
        progressBar.setProgress(Integer.parseInt(item.getJoin_num()));
    }
}
