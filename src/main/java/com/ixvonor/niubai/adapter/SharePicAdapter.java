/*
 * Binds each ImageBean of a share post into a single-image grid cell by loading its path;
 * SnatchShareInfoAdapter builds one of these per post for its picture grid.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.SnatchShareInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Desc : 分享图片
 */
public class SharePicAdapter extends CommonAdapter<SnatchShareInfo.ImageBean> {

    public SharePicAdapter(Context context, List<SnatchShareInfo.ImageBean> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, SnatchShareInfo.ImageBean item, int positon) {
        holder.setImageByUrl(R.id.iv_share, item.getPath());
    }
}
