/*
 * Binds each SearchSPInfo into a product search row with the name, sales amount, and market and
 * current prices each prefixed by a yuan sign. A VIP strip is toggled by is_vip_have, and the logo
 * falls back to a bundled default image.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.SearchSPInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 搜索商品
 */
public class SearchSPAdapter extends CommonAdapter<SearchSPInfo> {

    public SearchSPAdapter(Context context, List<SearchSPInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);

    }

    @Override
    public void convert(ViewHolder holder, SearchSPInfo item, int positon) {
        holder.setTextViewText(R.id.tv_good_name, item.getProduct_name())
                .setTextViewText(R.id.tv_sale_number, "销量:" + item.getSales_amount())
                .setTextViewText(R.id.tv_old_price, "￥" + item.getMarket_price())
                .setTextViewText(R.id.tv_price, "￥" + item.getGoods_price());
        // Only the exact string "1" shows ll_vip; any other value, including "0", hides it.
        if (item.getIs_vip_have().equals("1")) {
            holder.setViewVisibility(R.id.ll_vip, View.VISIBLE);
        } else {
            holder.setViewVisibility(R.id.ll_vip, View.GONE);
        }
        // An empty logo selects the placeholder, so no load is attempted for an empty URL.
        if (!item.getLogo().equals("")) {
            holder.setImageByUrl(R.id.iv_good, item.getLogo());
        } else {
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        }
    }
}
