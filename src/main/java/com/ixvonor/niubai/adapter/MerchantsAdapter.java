/*
 * Binds information entries to rows, showing the title, the brief and the picture, or a default
 * drawable when the picture string is empty.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.JiangJingResult;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 资讯列表Adapter
 */
public class MerchantsAdapter extends CommonAdapter<JiangJingResult.InformationEntity> {

    public MerchantsAdapter(Context context, List<JiangJingResult.InformationEntity> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, JiangJingResult.InformationEntity item, int positon) {
        holder.setTextViewText(R.id.tv_name, item.getTitle())
              .setTextViewText(R.id.tv_message, item.getBrief());
        // The picture string must be non-null, because equals is called on it; only an exact empty
        // string takes the default.
        if (item.getPicture().equals("")){
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.iv_good, item.getPicture());
        }
    }

}
