/*
 * Fills merchant goods rows with the name, total sales, current price and a struck-through market
 * price. When the logo URL is empty, a bundled image is used instead. The row title is always
 * hidden, and the divider is hidden only on the item marked last. Tapping a row opens the coupon
 * detail screen for that goods id.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.BusinessSortInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;

import java.util.List;

public class BuinessNoSortAdapter extends CommonAdapter<BusinessSortInfo> {

    public BuinessNoSortAdapter(Context context, List<BusinessSortInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final BusinessSortInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getProduct_name())
                .setTextViewText(R.id.tv_sell_number, "总销量" + item.getSales_amount() + "份")
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
                .setTextViewText(R.id.tv_old_price, "￥" + item.getMarket_price());
        if (item.getLogo().equals(""))
            holder.setImageByResource(R.id.iv_take_out, R.drawable.good_list_default);
        else
            holder.setImageByUrl(R.id.iv_take_out, item.getLogo());
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // The strike-through flag is added to the existing paint flags.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setViewVisibility(R.id.title, View.GONE);

        // Visibility is set in both branches because a recycled row view can still carry the
        // previous item's divider state.
        if (item.isLast()) {
            holder.setViewVisibility(R.id.v_divier, View.GONE);
        } else {
            holder.setViewVisibility(R.id.v_divier, View.VISIBLE);
        }
        holder.setOnClick(R.id.rl_good, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The extras mark the detail screen as opened from a business listing and pass the
                // goods id. The adapter's context must be a BaseAty for the cast below.
                Bundle bundle = new Bundle();
                bundle.putString("type", "yes_business");
                bundle.putString("goods_id", item.getGoods_id());
                ((BaseAty) mContext).startActivity(IndexCouponDetailAty.class, bundle);
            }
        });
    }
}
