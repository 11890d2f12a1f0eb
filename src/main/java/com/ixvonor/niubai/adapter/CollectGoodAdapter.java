/*
 * Binds each collected goods item into a list row with its logo, name, announcement, current and
 * market price, and county plus distance. It then strikes through the market price and makes the
 * enter button open the goods detail screen for that item.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.CollectGood;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;

import java.util.List;

public class CollectGoodAdapter extends CommonAdapter<CollectGood> {

    public CollectGoodAdapter(Context context, List<CollectGood> mList, int
            itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    public CollectGoodAdapter(Context context, List<CollectGood> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }


    @Override
    public void convert(ViewHolder holder, final CollectGood item, int positon) {
        // Prices get a yuan sign prefix and distance gets a km suffix, so county A with distance
        // 1.5 reads "A  1.5km".
        holder.setImageByUrl(R.id.iv_good, item.getLogo())
                .setTextViewText(R.id.tv_name, item.getProduct_name())
                .setTextViewText(R.id.tv_message, item.getAnnouncement())
                .setTextViewText(R.id.tv_price, "￥" +  item.getGoods_price())
                .setTextViewText(R.id.tv_old_price, "￥" +  item.getMarket_price())
                .setTextViewText(R.id.tv_address, item.getMerchant_county() + "  " + item.getDistance() + "km");
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // OR-ing in the strike-through flag keeps the paint's other flags, so the market price
        // reads as the old price.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setOnClick(R.id.fb_into, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen gets type "No_business" and this row's goods_id; the item is
                // final so each listener keeps its own row's item.
                Bundle bundle = new Bundle();
                bundle.putString("type", "No_business");
                bundle.putString("goods_id", item.getGoods_id());
                startActivity(IndexCouponDetailAty.class, bundle);
            }
        });
    }
}
