/*
 * Binds each PrizeInfo into a prize-record row with the goods name, the logo, the claimer's mobile
 * behind a label, and the update time split across two views.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.PrizeInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 获奖纪录
 */
public class PrizeAdapter extends CommonAdapter<PrizeInfo> {

    public PrizeAdapter(Context context, List<PrizeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PrizeInfo item, int positon) {
        holder.setTextViewText(R.id.tv_good_name, item.getGoods_name());
        holder.setImageByUrl(R.id.imgv_good, item.getLogo());
        holder.setTextViewText(R.id.tv_user_num, "领取人账号：" + item.getMobile());
        // The same update_time is formatted twice, as the date with yyyy-MM-dd here and as the
        // time with HH:mm below, so one timestamp fills both tv_time_1 and tv_time_2.
        holder.setTextViewText(R.id.tv_time_1,DateTool.timestampToStrTime(item.getUpdate_time(),"yyyy-MM-dd"));
        holder.setTextViewText(R.id.tv_time_2,DateTool.timestampToStrTime(item.getUpdate_time(),"HH:mm"));
    }
}
