/*
 * Binds each collected store into a list row with name, head picture, per-person minimum price,
 * county and distance, and a score shown as text and as a rating bar. Tapping the store name opens
 * the phone dialer with the merchant's mobile number.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.CollectStore;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class CollectStoreAdapter extends CommonAdapter<CollectStore> {

    public CollectStoreAdapter(Context context, List<CollectStore> mList, int
            itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    public CollectStoreAdapter(Context context, List<CollectStore> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final CollectStore item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getShop_name())
                .setImageByUrl(R.id.iv_good, item.getHead_pic())
                .setTextViewText(R.id.tv_price, "人均   " +  item.getMin_price())
                .setTextViewText(R.id.tv_address, item.getMerchant_county() + "  " + item.getDistance() + "km")
                .setTextViewText(R.id.tv_pinfen, item.getComment_score() + "分");
        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // comment_score must be a number string such as "4.5"; Float.parseFloat throws on an empty
        // or non-numeric value.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));

        holder.setOnClick(R.id.tv_name, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number and leaves the call to the user; the cast
                // means this adapter must be built with a BaseAty as its context.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + item.getMerchant_mobile()));
                ((BaseAty)mContext).startActivity(intent);
            }
        });

    }
}
