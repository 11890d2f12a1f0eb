/*
 * Binds hotel entries to list rows: name, score, minimum price, address and sales count as text,
 * and the head picture or a default drawable as the image. The score is shown a second time as a
 * rating bar.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.HotelInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 酒店列表Adapter
 */
public class IndexHotelAdapter extends CommonAdapter<HotelInfo> {

    public IndexHotelAdapter(Context context, List<HotelInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, HotelInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getShop_name())
              .setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分")
              .setTextViewText(R.id.tv_price, "￥" + item.getMin_price())
              .setTextViewText(R.id.tv_address, item.getMerchant_address())
              .setTextViewText(R.id.tv_sell_number, "销量:" + item.getSales() + "人");
        if (item.getHead_pic().equals("")){
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
        }

        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // The comment score string must parse as a float, for example "4.5" sets the rating to
        // 4.5; the same string also feeds the 分 label above.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
    }

}
