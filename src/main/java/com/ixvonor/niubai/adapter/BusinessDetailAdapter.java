/*
 * Binds a merchant's goods entries to rows showing the product name, price, struck-through market
 * price and units sold. It shows the logo URL, or a placeholder image when the logo is empty.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.BusinessDetailResult;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class BusinessDetailAdapter extends CommonAdapter<BusinessDetailResult.GoodsListEntity> {

    public BusinessDetailAdapter(Context context, List<BusinessDetailResult.GoodsListEntity> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BusinessDetailResult.GoodsListEntity item, int positon) {
        // Prices get a ￥ prefix and the sales count gets 已售; the values go in exactly as the
        // entity getters return them.
        holder.setTextViewText(R.id.tv_good_name, item.getProduct_name())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
                .setTextViewText(R.id.tv_old_price, "￥" + item.getMarket_price())
                .setTextViewText(R.id.tv_sell_number, "已售" + item.getSales_amount());
        // An empty logo string falls back to the bundled default drawable; any other value is
        // loaded as an image URL.
        if (item.getLogo().equals(""))
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        else
            holder.setImageByUrl(R.id.iv_good, item.getLogo());
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // The strike-through flag is added to the existing paint flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
