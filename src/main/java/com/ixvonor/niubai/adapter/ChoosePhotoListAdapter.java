/*
 * Shows chosen photos as image rows: convert decodes each Uri into a bitmap with BitmapUtil using
 * the adapter's context and sets it on the row's image, decoding again each time a row is bound.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.net.Uri;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.crop.BitmapUtil;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 选择照片列表
 */
public class ChoosePhotoListAdapter extends CommonAdapter<Uri> {

    public ChoosePhotoListAdapter(Context context, List<Uri> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, Uri item, int positon) {
        holder.setImageByBitmap(R.id.iv_good, BitmapUtil.decodeUriAsBitmap(mContext, item));
    }
}
