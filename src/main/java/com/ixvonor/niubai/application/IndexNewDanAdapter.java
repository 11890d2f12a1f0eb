/*
 * Binds each IndexNewDan item to one list row: CommonAdapter supplies the row's ViewHolder and
 * calls convert, which fills five text views and then picks the product image.
 */
package com.ixvonor.niubai.application;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.IndexNewDan;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class IndexNewDanAdapter extends CommonAdapter<IndexNewDan> {

	public IndexNewDanAdapter(Context context, List<IndexNewDan> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, IndexNewDan item, int positon) {
		// Labels are built by plain concatenation, so a sales_amount of "12" shows as 销量12单 and a
		// goods_price of "9.9" shows as ￥9.9.
		holder.setTextViewText(R.id.tv_name, item.getProduct_name())
				.setTextViewText(R.id.tv_message, item.getAnnouncement())
				.setTextViewText(R.id.tv_sale_number,
						"销量" + item.getSales_amount() + "单")
				.setTextViewText(R.id.tv_old_price,
						"原价:￥" + item.getMarket_price())
				.setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());
		// An empty logo falls back to the bundled default drawable, and any other value goes to
		// the URL loader.
		if (item.getLogo().equals(""))
			holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
		else
			holder.setImageByUrl(R.id.iv_good, item.getLogo());
	}

}
