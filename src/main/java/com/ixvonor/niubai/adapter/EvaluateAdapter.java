/*
 * Binds each review into a row with its picture grid, reviewer head image and nickname, time,
 * text, star rating and an optional merchant reply. Each bind builds a fresh picture adapter from
 * the review's picture list and passes the host activity as its callback, so the context must be a
 * BaseAty. An empty head_pic, nickname or reply falls back to a default image, a blank name or a
 * hidden reply.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.view.gradview.GridViewForScrolview;
import com.ixvonor.niubai.domain.EvaluateInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class EvaluateAdapter extends CommonAdapter<EvaluateInfo> {

    public EvaluateAdapter(Context context, List<EvaluateInfo> mList, int
            itemLayoutId) {
        super(context, mList, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder holder, final EvaluateInfo item, int positon) {
        GridViewForScrolview gridViewForScrolview = holder.getView(R.id.gv_pinlun);
        // A review with no pictures hides the grid with GONE so it takes no space; getPicture()
        // must return a list, not null.
        if (item.getPicture().size() <= 0){
            gridViewForScrolview.setVisibility(View.GONE);
        }else {
            gridViewForScrolview.setVisibility(View.VISIBLE);
        }
        // A new picture adapter on every bind means the grid always shows only this row's
        // pictures.
        EvaluatePicAdapter picAdapter = new EvaluatePicAdapter(mContext, item.getPicture(), R.layout.index_pinlun_gv_item, (BaseAty)mContext);
        gridViewForScrolview.setAdapter(picAdapter);

        // An empty head_pic uses the bundled default head drawable instead of loading a URL.
        if (!item.getHead_pic().equals("")) {
            holder.setImageByUrl(R.id.iv_head, item.getHead_pic());
        }else {
            holder.setImageByResource(R.id.iv_head , R.drawable.ic_head_defult1);
        }
        if (!item.getM_nickname().equals("")) {
            holder.setTextViewText(R.id.tv_name , item.getM_nickname());
        }else {
            // Writing an empty string explicitly clears any text already on the name view.
            holder.setTextViewText(R.id.tv_name , "");
        }
        holder.setTextViewText(R.id.tv_time , item.getCreate_time())
                .setTextViewText(R.id.tv_pinlun_message , item.getContent());
        RatingBar ratingBar = holder.getView(R.id.rb_pinfen);
        // comment_score must parse as a float; a non-numeric value throws here.
        ratingBar.setRating(Float.parseFloat(item.getComment_score()));
        // Without a reply, the reply text is GONE while the tip label is only INVISIBLE, so the
        // tip keeps its space in the layout.
        if (item.getReply().equals("")){
            holder.setViewVisibility(R.id.tv_pinlun_huifu, View.GONE);
            holder.setViewVisibility(R.id.tv_tip, View.INVISIBLE);
        }else {
            holder.setViewVisibility(R.id.tv_tip, View.VISIBLE);
            holder.setViewVisibility(R.id.tv_pinlun_huifu, View.VISIBLE);
            holder.setTextViewText(R.id.tv_pinlun_huifu , item.getReply());

        }
    }
}
