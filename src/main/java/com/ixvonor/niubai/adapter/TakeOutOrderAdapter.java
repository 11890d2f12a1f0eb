/*
 * Fills one order row of the given layout with an item's name, count and price.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.ixvonor.niubai.domain.TakeOutOrderInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class TakeOutOrderAdapter extends CommonAdapter<TakeOutOrderInfo> {

	public TakeOutOrderAdapter(Context context, List<TakeOutOrderInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	/**
	 * Prefixes the count with x and the price with ￥, so count 3 and price 12 show as x3 and ￥12.
	 * setTextViewText returns the holder, which allows the chain.
	 */
	@Override
	public void convert(com.peldevan.android.frame.adapter.ViewHolder holder, TakeOutOrderInfo item,
			int positon) {
				holder.setTextViewText(R.id.tv_name, item.getName()).setTextViewText(R.id.tv_number, "x"+item.getNumber()).setTextViewText(R.id.tv_price, "￥"+item.getPrice());
	}

	
}
