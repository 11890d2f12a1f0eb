/*
 * Shows money records. Each row gets the record's title, the leading part of its time and its
 * amount signed by direction.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.ZijinMingXiInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class ZiJinMingxiAdapter extends CommonAdapter<ZijinMingXiInfo>{
	/**
	 * The callback is handed straight to CommonAdapter; this class does not use it itself.
	 */
	public ZiJinMingxiAdapter(Context context, List<ZijinMingXiInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	/**
	 * DateTool's default text is cut at the first space, keeping only what comes before it. An
	 * is_position of "1" gives a plus sign and any other value a minus, so 50 shows as +50 or -50.
	 * is_position must not be null.
	 */
	@Override
	public void convert(ViewHolder holder, ZijinMingXiInfo item, int positon) {
		holder.setTextViewText(R.id.tv_type,item.getTitle());
		holder.setTextViewText(R.id.tv_date, DateTool.timestampToStrTime(item.getCreate_time()).split(" ")[0]);
		if(item.getIs_position().equals("1")){
			holder.setTextViewText(R.id.tv_money,"+"+item.getMoney());
		}else{
			holder.setTextViewText(R.id.tv_money,"-"+item.getMoney());
		}
	}
}
