/*
 * Binds participation records to rows: an avatar from a URL, the winner's nickname, the goods
 * name, the join count, and the creation time formatted through DateTool.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.JoinInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class JoinAdapter extends CommonAdapter<JoinInfo>{
	public JoinAdapter( Context context,
			List<JoinInfo> mList, int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, JoinInfo item, int positon) {
		// create_time is formatted with the pattern yyyy-MM-dd HH:mm:ss, giving a full date and
		// time, while the message and money adapters keep only the part before the first space.
		holder.setImageByUrl(R.id.img_heder, item.getHead_pic()).setTextViewText(
				R.id.tv_name, "中 奖 者：" + item.getNickname()).setTextViewText(
				R.id.tv_good_name, item.getGoods_name()).setTextViewText(
				R.id.tv_number, "本期参与：" + item.getJoin_num() + "人次")
				.setTextViewText(
						R.id.tv_time,
						"参与时间："
								+ DateTool.timestampToStrTime(
										item.getCreate_time(),
										"yyyy-MM-dd HH:mm:ss"));

	}

}
