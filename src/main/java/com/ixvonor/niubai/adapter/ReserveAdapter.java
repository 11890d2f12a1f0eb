/*
 * Binds each ReserveInfo into a bookable row with the product name, the price and a reserve
 * button. A tap on the button checks UserManger.isLogin. A logged-in user is sent to
 * IndexCouponDetailAty with type "yes_business" and the item's goods_id; anyone else is sent to
 * LoginAty.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.ReserveInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.UserManger;

import java.util.List;

/**
 * Desc : 预定
 */
public class ReserveAdapter extends CommonAdapter<ReserveInfo> {

    private String merchant_id;

    public ReserveAdapter(Context context, List<ReserveInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback, String merchant_id) {
        // The callback goes to the four-argument CommonAdapter constructor; merchant_id is kept
        // only on this adapter.
        super(context, mDatas, itemLayoutId, adapterCallback);
        this.merchant_id = merchant_id;
    }



    @Override
    public void convert(ViewHolder holder, final ReserveInfo item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getProduct_name())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
                .setOnClick(R.id.tv_yuding, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The login check runs at click time, not at bind time, so a user who logs
                        // in after the list is drawn reaches the detail screen on their next tap.
                        if (UserManger.isLogin(mContext)) {
                            // The launch below casts mContext to BaseAty, so this branch requires
                            // the adapter's context to be a BaseAty, or it throws
                            // ClassCastException.
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "yes_business");
                            bundle.putString("goods_id", item.getGoods_id());
                            ((BaseAty) mContext).startActivity(IndexCouponDetailAty.class, bundle);
                        } else {
                            // This branch uses startActivity from the adapter's superclass and
                            // passes no extras.
                            startActivity(LoginAty.class, null);
                        }
                    }
                });
    }
}
