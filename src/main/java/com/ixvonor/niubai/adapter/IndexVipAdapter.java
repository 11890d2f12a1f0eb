/*
 * Binds VIP goods to rows: shop and product names, current and market prices prefixed with ￥, and
 * the sales count with the unit 单. The head picture is shown, or a default drawable when the
 * picture string is empty.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.IndexVip;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 首页VIP商家列表页Adapter
 *
 */
public class IndexVipAdapter extends CommonAdapter<IndexVip> {

	public IndexVipAdapter(Context context, List<IndexVip> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, IndexVip item, int positon) {
		holder.setTextViewText(R.id.tv_good_name, item.getShop_name())
		.setTextViewText(R.id.tv_vip_tip, item.getProduct_name())
		.setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
		.setTextViewText(R.id.tv_old_price, "￥" + item.getMarket_price())
		.setTextViewText(R.id.tv_sale_number, "销量" + item.getSales_amount() + "单");
		// equals("") is called on the picture string, so it must not be null; only an exact empty
		// string takes the default.
		if (item.getHead_pic().equals("")){
			holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
		} else {
			holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
		}
	}

}
