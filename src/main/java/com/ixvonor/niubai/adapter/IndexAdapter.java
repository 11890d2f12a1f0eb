/*
 * Binds each goods item on the index list with name, struck-through market price, current price,
 * county, announcement, head picture and a score shown as text and as a rating bar. A VIP block
 * showing vip_goods_name appears only when is_vip_goods is not "0".
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.GoodInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class IndexAdapter extends CommonAdapter<GoodInfo> {

    public IndexAdapter(Context context, List<GoodInfo> mList, int
            itemLayoutId) {
        super(context, mList, itemLayoutId);

    }

    @Override
    public void convert(ViewHolder holder, final GoodInfo item, int positon) {
        holder.setTextViewText(R.id.tv_good_name , item.getProduct_name())
                .setTextViewText(R.id.tv_old_price ,"￥" + item.getMarket_price())
                .setTextViewText(R.id.tv_new_price , "￥" + item.getGoods_price())
                .setTextViewText(R.id.tv_address , item.getMerchant_county())
                .setTextViewText(R.id.tv_good_sort , item.getAnnouncement())
                .setTextViewText(R.id.tv_pinfen , item.getComment_score() + "分");
        // An empty head_pic uses the bundled default goods image.
        if (item.getHead_pic().equals("")) {
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
        }
        // Non-VIP goods hide the VIP block with GONE but keep the marker's space with INVISIBLE;
        // any value other than "0" counts as VIP.
        if (item.getIs_vip_goods().equals("0")) {
            holder.setViewVisibility(R.id.ll_vip , View.GONE);
            holder.setViewVisibility(R.id.v_tip , View.INVISIBLE);
        } else{
            holder.setViewVisibility(R.id.ll_vip , View.VISIBLE);
            holder.setViewVisibility(R.id.v_tip , View.VISIBLE);
            holder.setTextViewText(R.id.tv_good_vip_price , item.getVip_goods_name());
        }
        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // comment_score must parse as a float, e.g. "4.5" sets the rating to 4.5; a non-numeric
        // value throws.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // OR-ing in the strike-through flag keeps the paint's other flags and marks the market
        // price as the old price.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
