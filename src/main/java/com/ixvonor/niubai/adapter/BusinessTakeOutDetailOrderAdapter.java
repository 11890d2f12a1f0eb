/*
 * Shows one goods line of a merchant take-out order per row: convert loads the logo URL into the
 * image and sets the name, the quantity as "x" followed by the number, and the price prefixed with
 * a yuan sign, chaining the ViewHolder setters in one expression.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.MerchantOrderInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 商家外卖订单详情
 */
public class BusinessTakeOutDetailOrderAdapter extends CommonAdapter<MerchantOrderInfo.GoodsInforEntity> {


    public BusinessTakeOutDetailOrderAdapter(Context context, List<MerchantOrderInfo.GoodsInforEntity> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, MerchantOrderInfo.GoodsInforEntity item, int positon) {
       holder.setImageByUrl(R.id.iv_good,item.getLogo()).
      setTextViewText(R.id.tv_name, item.getGoods_name()).
      setTextViewText(R.id.tv_number, "x" + item.getNumber())
      .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());

    }

}
