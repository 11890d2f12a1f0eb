/*
 * Binds each JoinInfo into a list row showing the user's picture, goods name, join count, winner
 * nickname and join time formatted as yyyy-MM-dd HH:mm:ss. When the item is flagged as a winner,
 * the goods name gets a suffix and turns red; otherwise it is set to black.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.JoinInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 我的夺宝
 */
public class MyJoinAdapter extends CommonAdapter<JoinInfo> {

    public MyJoinAdapter(Context context, List<JoinInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, JoinInfo item, int positon) {
        holder.setImageByUrl(R.id.img_heder, item.getHead_pic())
                .setTextViewText(R.id.tv_good_name, item.getGoods_name())
                .setTextViewText(R.id.tv_number, "本期参与：" + item.getJoin_num() + "人次")
                .setTextViewText(R.id.tv_user_name, "获奖者：" + item.getWinner_nickname())
                .setTextViewText(R.id.tv_time, "参与时间：" + DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd HH:mm:ss"));

        TextView tvGoodname = holder.getView(R.id.tv_good_name);
        // Only the exact string "1" counts as a win. The winner branch overwrites the name set
        // above with the suffixed one. Setting the color in both branches ties the row's color to
        // the current item rather than to whatever color the view held before.
        if (item.getIs_winner().equals("1")) {
            holder.setTextViewText(R.id.tv_good_name, item.getGoods_name() + "(中奖)");
            tvGoodname.setTextColor(mContext.getResources().getColor(R.color.text_red));
        } else {
            tvGoodname.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }

    }
}
