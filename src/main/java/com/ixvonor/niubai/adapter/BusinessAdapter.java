/*
 * Fills a merchant row with the shop name, per-person minimum price, distance in km and merchant
 * type. The score is shown both as text and as stars. A VIP strip appears only for merchants whose
 * have_vip_goods flag is not "0".
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.BusinessInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class BusinessAdapter extends CommonAdapter<BusinessInfo> {

    public BusinessAdapter(Context context, List<BusinessInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, BusinessInfo item, int positon) {
        holder.setTextViewText(R.id.tv_good_name, item.getShop_name())
                .setTextViewText(R.id.tv_price, "人均￥" + item.getMin_price())
                .setTextViewText(R.id.tv_address, item.getDistance() + "km")
                .setTextViewText(R.id.tv_good_sort, item.getMerchant_type_name())
                .setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分");
        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // The score string is parsed as a float for the stars, so it must be numeric; for example,
        // "4.5" sets a rating of 4.5.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
        if (item.getHead_pic().equals(""))
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        else
            holder.setImageByUrl(R.id.iv_good, item.getHead_pic());

        if (item.getHave_vip_goods().equals("0")) {
            holder.setViewVisibility(R.id.ll_vip, View.GONE);
            // INVISIBLE rather than GONE keeps the tip view's space in the row layout while hiding
            // it, so rows with and without VIP goods line up.
            holder.setViewVisibility(R.id.v_tip, View.INVISIBLE);
        } else {
            holder.setViewVisibility(R.id.ll_vip, View.VISIBLE).setTextViewText(R.id.tv_good_vip_price, item.getVip_goods_name());
            holder.setViewVisibility(R.id.v_tip, View.VISIBLE);
        }
    }
}
