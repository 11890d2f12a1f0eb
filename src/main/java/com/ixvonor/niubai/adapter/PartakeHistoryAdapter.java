/*
 * Binds each PartakeInfo into a participation-history row with the head picture, the nickname, and
 * one HTML line holding the join count in a blue font followed by the formatted create time.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.PartakeInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 夺宝参与历史列表
 */
public class PartakeHistoryAdapter extends CommonAdapter<PartakeInfo> {

    public PartakeHistoryAdapter(Context context, List<PartakeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, PartakeInfo item, int positon) {
        holder.setImageByUrl(R.id.imgv_head, item.getHead_pic());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        TextView tvContent = holder.getView(R.id.tv_content);
        // Uses the single-argument timestampToStrTime, so the date pattern is whatever that
        // overload produces, unlike the explicit patterns passed in the other adapters.
        tvContent.setText(Html.fromHtml("参与了    <font color = \"#15A4FA\">" + item.getJoin_num() + "</font>    人次  " + DateTool.timestampToStrTime(item.getCreate_time())));
    }
}
