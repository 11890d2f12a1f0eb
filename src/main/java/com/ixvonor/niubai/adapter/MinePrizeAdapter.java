/*
 * Binds prize entries to rows: logo, title, validity range and a state stamp. The type and status
 * strings decide whether a grey 未领取 tag follows the title and which stamp image, if any, is shown.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.PrizeInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 我的奖品列表适配器
 *
 */
public class MinePrizeAdapter extends CommonAdapter<PrizeInfo>{

	public MinePrizeAdapter(Context context, List<PrizeInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, PrizeInfo item, int positon) {
		
		//商品图片//
		holder.setImageByUrl(R.id.imgv_good, item.getLogo());
		TextView tvTitle = holder.getView(R.id.tv_title);
		
		//标题//
		if(item.getType().endsWith("3")){
			if (item.getStatus().endsWith("1")) {
				// Appends a grey "未领取" tag after the name for status values ending in "1".
				tvTitle.setText(Html.fromHtml(
						item.getGoods_name() + "<font color =\"#DCDCDC\">未领取</font>"));
			} else {
				tvTitle.setText(item.getGoods_name());
			}
		}
		else{tvTitle.setText(item.getGoods_name());}
		
		//时间//
		holder.setTextViewText(R.id.tv_time,
				DateTool.timestampToStrTime(item.getStart_time(),"yyyy.MM.dd") + 
		        "-"+ 
				DateTool.timestampToStrTime(item.getEnd_time(),"yyyy.MM.dd"));
		
		//领取状态//
		ImageView  imageView =  holder.getView(R.id.imgv_state);
		// Matches the status string exactly. A value outside "0" to "3" leaves the image's
		// visibility and drawable as an earlier binding set them.
		switch (item.getStatus()) {
		case "1":{ imageView.setVisibility(View.VISIBLE);
		           imageView.setImageResource(R.drawable.imgv_get_no);
		           break;}
		case "2":{ imageView.setVisibility(View.VISIBLE);
         		   imageView.setImageResource(R.drawable.imgv_get_yes);
         		   break;}
		case "3":{ imageView.setVisibility(View.VISIBLE);
		           imageView.setImageResource(R.drawable.imgv_get_past);
		           break;}
		case "0":{ imageView.setVisibility(View.GONE);
		           break;}
		}
	}

}
