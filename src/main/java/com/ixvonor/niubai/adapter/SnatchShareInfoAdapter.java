/*
 * Binds each SnatchShareInfo post into a row with the poster's picture, account, date and text,
 * plus a nested grid of its images. Each bind builds a new SharePicAdapter over the post's image
 * list and installs a click listener. Tapping a picture collects the post's image paths in order
 * and opens BigImageListAty with that list and the tapped position.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.view.gradview.GridViewForScrolview;
import com.ixvonor.niubai.domain.SnatchShareInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BigImageListAty;
import com.ixvonor.niubai.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc : 晒单列表
 */
public class SnatchShareInfoAdapter extends CommonAdapter<SnatchShareInfo> {

    public SnatchShareInfoAdapter(Context context, List<SnatchShareInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final SnatchShareInfo item, int positon) {
        holder.setImageByUrl(R.id.img_heder, item.getHead_pic())
                .setTextViewText(R.id.tv_name, item.getAccount())
                .setTextViewText(R.id.tv_time, DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"))
                .setTextViewText(R.id.tv_content, item.getText());

        GridViewForScrolview forScrolview = holder.getView(R.id.gv_pic);
        // A new inner adapter on every bind keeps the grid showing the current post's images.
        SharePicAdapter picAdapter = new SharePicAdapter(mContext, item.getImage(), R.layout.snatch_share_pic_item);
        forScrolview.setAdapter(picAdapter);

        forScrolview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Paths are copied in image-list order, so the tapped grid position points at the
                // same picture in the viewer: tapping the third cell sends position 2.
                ArrayList<String> pic = new ArrayList<>();
                for (int i = 0; i < item.getImage().size(); i++) {
                    pic.add(item.getImage().get(i).getPath());
                }

                // The launch casts mContext to BaseAty, so this adapter needs an activity context
                // of that type.
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("pic", pic);
                bundle.putInt("position", position);
                ((BaseAty) mContext).startActivity(BigImageListAty.class, bundle);

            }
        });

    }
}
