/*
 * Binds each merchant type to a row by loading its icon from the type's URL into iv_sort and
 * showing the type name in tv_sort. No default image is set here.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.MerchantType;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 首页分类Adapter
 *
 */
public class IndexSortAdapter extends CommonAdapter<MerchantType> {

	public IndexSortAdapter(Context context, List<MerchantType> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, MerchantType item, int positon) {
		holder.setImageByUrl(R.id.iv_sort, item.getMerchant_type_icon())
		.setTextViewText(R.id.tv_sort, item.getMerchant_type_name());
	}

}
