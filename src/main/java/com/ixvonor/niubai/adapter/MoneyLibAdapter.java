/*
 * Binds money records to rows. Each row gets a source label chosen by the type given at
 * construction, plus its amount and date.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.MoneyLibInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 金额库适配器
 *
 */
public class MoneyLibAdapter extends CommonAdapter<MoneyLibInfo>{
	
	/**
	 * 0 labels rows 奖池捡钱 and 1 labels them 分钱收益; any other value sets no label text.
	 */
	private int type;

	public MoneyLibAdapter(Context context, int type,
			List<MoneyLibInfo> mDatas, int itemLayoutId,
			AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
		this.type = type;
	}

	@Override
	public void convert(ViewHolder holder, MoneyLibInfo item, int positon) {
		
		if (type == 0) {
			holder.setTextViewText(R.id.tv_type, "奖池捡钱");
		} else if (type == 1) {
			holder.setTextViewText(R.id.tv_type, "分钱收益");	
		}

		holder.setTextViewText(R.id.tv_money, item.getMoney());
		// Keeps the formatted timestamp's text before the first space, in the same way as
		// MessageAdapter.
		holder.setTextViewText(
				R.id.tv_time,
				DateTool.timestampToStrTime(item.getCreate_time())
						.split(" ")[0]);
	}
}
