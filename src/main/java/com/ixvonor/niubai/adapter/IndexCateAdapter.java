/*
 * Adapter for GoodInfo items whose convert binds nothing, so no field of the item reaches the
 * row's views.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.GoodInfo;

import java.util.List;

/**
 * 首页左侧TypeAdapter
 *
 */
public class IndexCateAdapter extends CommonAdapter<GoodInfo> {

	public IndexCateAdapter(Context context, List<GoodInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, GoodInfo item, int positon) {
	}

}
