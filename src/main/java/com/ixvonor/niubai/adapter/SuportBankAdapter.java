/*
 * Binds one supported-bank row, showing the bank name and loading its icon from the bank icon URL,
 * with no empty-string fallback image and no click handling.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.SupportBank;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class SuportBankAdapter extends CommonAdapter<SupportBank> {

	public SuportBankAdapter(Context context, List<SupportBank> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(ViewHolder holder, SupportBank item, int positon) {
		holder.setTextViewText(R.id.tv_bank_name,item.getBank_name());
		holder.setImageByUrl(R.id.imgv_icon,item.getBank_icon());
	}

}
