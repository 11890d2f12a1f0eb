/*
 * Binds a merchant's goods to list rows: name, prices and sales count as text, and the head
 * picture or a default drawable as the image. The market price is struck through.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.GoodInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 首页商家列表页Adapter
 *
 */
public class IndexGoodAdapter extends CommonAdapter<GoodInfo> {

	public IndexGoodAdapter(Context context, List<GoodInfo> mList,
			int itemLayoutId) {
		super(context, mList, itemLayoutId);
	}

	@Override
	public void convert(ViewHolder holder, GoodInfo item, int positon) {
        // Only the market price gets a ￥ prefix here; the goods price is shown as the raw string.
        holder.setTextViewText(R.id.tv_name, item.getProduct_name())
              .setTextViewText(R.id.tv_old_price, "￥" + item.getMarket_price())
              .setTextViewText(R.id.tv_price, item.getGoods_price())
              .setTextViewText(R.id.tv_sale_number, "销量" + item.getSales_amount());
        if (item.getHead_pic().equals("")) {
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
        }
        // 原价加划线
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // ORs the strike-through flag into the existing paint flags so the others stay set.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

}
