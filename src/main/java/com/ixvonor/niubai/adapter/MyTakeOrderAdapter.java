/*
 * Binds each goods entry of an order detail into a row with its name, its quantity prefixed by "x"
 * and its price prefixed by a yuan sign.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.TakeOrderDetailResult;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class MyTakeOrderAdapter extends CommonAdapter<TakeOrderDetailResult.GoodsInforEntity> {

    public MyTakeOrderAdapter(Context context, List<TakeOrderDetailResult.GoodsInforEntity> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, TakeOrderDetailResult.GoodsInforEntity item, int positon) {
        // Values are concatenated as given, so a number of 3 shows as x3; no price formatting or
        // rounding happens here.
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_number, "x" + item.getNumber())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());
    }
}
