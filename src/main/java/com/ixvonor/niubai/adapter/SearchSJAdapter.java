/*
 * Binds each SearchSJInfo into a merchant search row with the shop name, sales, distance in km,
 * score text and a RatingBar fed by the same score. The row also has a VIP strip shown only for
 * flagged merchants, and a head picture that falls back to a bundled placeholder when empty.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.SearchSJInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 搜索商家
 */
public class SearchSJAdapter extends CommonAdapter<SearchSJInfo> {

    public SearchSJAdapter(Context context, List<SearchSJInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SearchSJInfo item, int positon) {
        holder.setTextViewText(R.id.tv_good_name, item.getShop_name())
                .setTextViewText(R.id.tv_sale_number, "销量:" + item.getSales())
                .setTextViewText(R.id.tv_distance, item.getDistance() + "km")
                .setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分");
        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // Throws NumberFormatException if comment_score is empty or not numeric.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
        // Visibility is set in both branches so ll_vip always matches the current item; tv_vip_tip
        // is filled only when the strip is shown.
        if (item.getHave_vip_goods().equals("1")) {
            holder.setViewVisibility(R.id.ll_vip, View.VISIBLE);
            holder.setTextViewText(R.id.tv_vip_tip, item.getVip_goods_name());
        } else {
            holder.setViewVisibility(R.id.ll_vip, View.GONE);
        }
        // An empty head_pic loads good_list_default instead of requesting an empty URL.
        if (!item.getHead_pic().equals("")) {
            holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
        } else {
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        }
    }
}
