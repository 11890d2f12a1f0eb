/*
 * Fills each trade lead row with its title, its content and its creation time shown as a date.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.TradeLeadInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class TradLeadAdapter extends CommonAdapter<TradeLeadInfo> {

	public TradLeadAdapter(Context context, List<TradeLeadInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	/**
	 * DateTool formats the creation timestamp with the pattern yyyy-MM-dd, so only year, month and
	 * day appear.
	 */
	@Override
	public void convert(com.peldevan.android.frame.adapter.ViewHolder holder,
			TradeLeadInfo item, int positon) {
		holder.setTextViewText(R.id.tv_name, item.getTitle())
				.setTextViewText(R.id.tv_message, item.getContent())
				.setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"));

	}

}
