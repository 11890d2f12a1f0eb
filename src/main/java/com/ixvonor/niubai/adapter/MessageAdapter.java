/*
 * Binds messages to rows: title, date, content, and a status that picks both the title colour and
 * a dot image. The adapter callback is only handed on to the superclass.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.MessageInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 消息中心的适配器
 *
 */
public class MessageAdapter extends CommonAdapter<MessageInfo>{

	public MessageAdapter(Context context,
			List<MessageInfo> mDatas, int itemLayoutId,
			AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(ViewHolder holder, MessageInfo item, int positon) {
		
		//小图标//
		TextView  tvTitle = holder.getView(R.id.message_tv_title);
		ImageView imgv    = holder.getView(R.id.message_imgv_point);
		tvTitle.setText(item.getTitle());
		holder.setTextViewText(R.id.tv_time,
				DateTool.timestampToStrTime(item.getCreate_time()).split(" ")[0]);
		holder.setTextViewText(R.id.tv_content, item.getContent());
		
		// 状态、未读、已读
		if (item.getStatus().equals("0")) {
			tvTitle.setTextColor(mContext.getResources().getColor(
					R.color.text_black));
			imgv.setImageResource(R.drawable.list_point_blue);
		} else {
			tvTitle.setTextColor(mContext.getResources().getColor(
					R.color.text_gray));
			imgv.setImageResource(R.drawable.list_point_gray);
		}
	}

}
