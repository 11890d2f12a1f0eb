/*
 * Binds business entries for a featured list: head picture, per-person minimum price, score as
 * both text and a rating bar, and slogan.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.BusinessInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 精选界面特卖Adapter
 */
public class IndexNewAdapter extends CommonAdapter<BusinessInfo> {

    public IndexNewAdapter(Context context, List<BusinessInfo> mList,
                           int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BusinessInfo item, int positon) {
        // The head picture URL is loaded directly into a view whose id comes from another
        // package's R class.
        holder.setImageByUrl(cn.sharesdk.R.id.image, item.getHead_pic())
          .setTextViewText(R.id.tv_price, "人均：￥" + item.getMin_price())
          .setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分");

        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // The score string must parse as a float; it drives both the 分 label and the rating bar.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));

        holder.setTextViewText(R.id.tv_slogan, item.getSlogan());
    }

}
