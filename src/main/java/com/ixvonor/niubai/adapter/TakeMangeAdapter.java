/*
 * Binds one takeout goods row for management: name, sales count, price, market price, introduction
 * and logo, plus a toggle button whose caption follows the shelf flag. A tap reports the item
 * itself, not its position, with code 0 or 1 through the adapter callback. The actual shelf change
 * is left to the host.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.TakeGoodInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FTextView;

import java.util.List;

public class TakeMangeAdapter extends CommonAdapter<TakeGoodInfo> {

	public TakeMangeAdapter(Context context, List<TakeGoodInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(ViewHolder holder, TakeGoodInfo item, int positon) {
		  holder.setTextViewText(R.id.tv_name,item.getTakeout_tradename());
		  holder.setTextViewText(R.id.tv_sales_amount,"已售"+item.getSales());
		  holder.setTextViewText(R.id.tv_goods_price,"¥ "+item.getGoods_price());
		  holder.setTextViewText(R.id.tv_market_price,"门市价："+item.getMarket_price());
		  holder.setTextViewText(R.id.tv_shop_info,item.getIntroduction());

		   final FTextView ftvShelves = holder.getView(R.id.ftv_shelves);
		   // Flag "0" shows the put-on-shelf caption; any other value shows the take-off-shelf
		   // caption.
		   if(item.getIs_shelves().equals("0"))
		   ftvShelves.setText("上架");
		   else
		   ftvShelves.setText("下架");
		   // An empty logo string uses the bundled default picture; otherwise the logo is loaded
		   // as a URL.
		   if (item.getLogo().equals("")) {
			   holder.setImageByResource(R.id.imgv_head,R.drawable.good_list_default);
		   } else {
			   holder.setImageByUrl(R.id.imgv_head,item.getLogo());
		   }
		   ftvShelves.setOnClickListener(new View.OnClickListener() {
			   @Override
			   public void onClick(View v) {
				   // The flag is read again at tap time, so if the host updates the item the code
				   // follows it: "0" sends (item, 0), anything else sends (item, 1).
				   if(item.getIs_shelves().equals("0"))
				         adapterCallback.adapterInfotoActiity(item,0);
				   else
					     adapterCallback.adapterInfotoActiity(item,1);
			   }
		   });

	}
}
