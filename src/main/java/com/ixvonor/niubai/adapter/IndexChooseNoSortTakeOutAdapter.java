/*
 * Binds take-out items to list rows: name, introduction, sales and prices go to text views, the
 * logo or a default picture goes to the image, and the old price gets a strike-through. A divider
 * is hidden on items marked last. Tapping the row opens IndexTakeOutDetailWebAty with the item's
 * name and id in a Bundle.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.TakeOutChooseInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.takeout.IndexTakeOutDetailWebAty;

import java.util.List;

/**
 * 首页精选界面外卖列表Adapter
 */
public class IndexChooseNoSortTakeOutAdapter extends
        CommonAdapter<TakeOutChooseInfo> {

    public IndexChooseNoSortTakeOutAdapter(Context context,
                                           List<TakeOutChooseInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final TakeOutChooseInfo item,
                        int positon) {
        holder.setTextViewText(R.id.tv_name, item.getTakeout_tradename())
          .setTextViewText(R.id.tv_message, item.getIntroduction())
          .setTextViewText(R.id.tv_sell_number, "总销量" + item.getSales() + "份")
          .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price())
          .setTextViewText(R.id.tv_old_price, "￥" + item.getMarket_price());
        // An exact empty logo string falls back to the bundled default drawable instead of loading
        // a URL; equals is called on the logo, so it must not be null.
        if (item.getLogo().equals("")) {
            holder.setImageByResource(R.id.iv_take_out, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.iv_take_out, item.getLogo());
        }
        // 原价加删除线
        TextView tvOldPrice = holder.getView(R.id.tv_old_price);
        // ORs the strike-through bit into the paint's current flags so the flags already set are
        // kept.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        holder.setViewVisibility(cn.sharesdk.R.id.title, View.GONE);
        // 是否是组的最后一项（控制分割线）
        if (item.isLast()) {
            holder.setViewVisibility(R.id.v_divier, View.GONE);
        } else {
            holder.setViewVisibility(R.id.v_divier, View.VISIBLE);
        }

        /**
         * 跳转外卖详情
         */
        holder.setOnClick(R.id.rl_take_out, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keys "name" and "id" are what IndexTakeOutDetailWebAty receives. mContext is
                // cast to BaseAty to reach its startActivity(Class, Bundle), so the adapter must
                // be built with such an activity as its context.
                Bundle bundle = new Bundle();
                bundle.putString("name", item.getTakeout_tradename());
                bundle.putString("id", item.getTake_out_goods_id());
                ((BaseAty) mContext).startActivity(IndexTakeOutDetailWebAty.class, bundle);

            }
        });
    }
}
