/*
 * Binds one takeout shop row in a listing. It shows shop name, initial get price and delivery fee
 * as prices, distance in km, monthly sales, score, head picture and a rating bar. It passes no
 * callback to the parent constructor and sets no click handling.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.TakeOutInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class TakeOutAdapter extends CommonAdapter<TakeOutInfo> {
	

	public TakeOutAdapter(Context context, List<TakeOutInfo> mList, int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, TakeOutInfo item, int positon) {
		holder.setTextViewText(R.id.tv_good_name, item.getShop_name())
				.setTextViewText(R.id.tv_price, "￥" + item.getInitial_get_price())
				.setTextViewText(R.id.tv_price_take,"￥" + item.getDelivery_fee())
				.setTextViewText(R.id.tv_address, item.getDistance() + "km")
				.setTextViewText(R.id.tv_number, "月售" + item.getDelivery_sales() + "单")
				.setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分");

		// An empty head picture string uses the bundled default image; any other value is loaded
		// as a URL.
		if (item.getHead_pic().equals("")) {
			holder.setImageByResource(R.id.iv_good,R.drawable.good_list_default);
		} else {
			holder.setImageByUrl(R.id.iv_good,item.getHead_pic());
		}

		RatingBar rb_pinfen = holder.getView(R.id.rb_pinfen);
		// The score string is parsed as a float for the stars, so "4.5" gives a rating of 4.5. A
		// non-numeric score makes Float.parseFloat throw NumberFormatException during binding.
		rb_pinfen.setRating(Float.parseFloat(item.getComment_score()));

	}

}
