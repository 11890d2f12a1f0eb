/*
 * Binds each RecommendHotelInfo into a hotel row with the shop name, introduction, score with a
 * suffix, minimum price, sales count and logo. A RatingBar is driven by the same score string that
 * the text shows.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.RecommendHotelInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 推荐酒店
 */
public class RecommendHotelAdapter extends CommonAdapter<RecommendHotelInfo> {



    public RecommendHotelAdapter(Context context, List<RecommendHotelInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, RecommendHotelInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getShop_name())
                .setTextViewText(R.id.tv_content, item.getMerchant_introduce())
                .setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分")
                .setTextViewText(R.id.tv_price, "￥" + item.getMin_price())
                .setTextViewText(R.id.tv_sell_number, "销量:" + item.getSales() + "人");
        // An empty logo clears iv_hotel instead of loading an empty URL.
        if (!item.getLogo().equals("")) {
            holder.setImageByUrl(R.id.iv_hotel, item.getLogo());
        } else {
            ImageView ivHotel = holder.getView(R.id.iv_hotel);
            ivHotel.setImageDrawable(null);
        }
        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // comment_score must parse as a float: "4.5" sets a rating of 4.5, limited by the bar's
        // own max and step, while an empty or non-numeric value throws NumberFormatException out
        // of convert.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
    }
}
