/*
 * Shows one review's pictures as grid thumbnails; tapping any thumbnail opens a full-screen image
 * list of all of them.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.EvaluateInfo;
import com.ixvonor.niubai.ui.BigImageListAty;
import com.ixvonor.niubai.ui.R;

import java.util.ArrayList;
import java.util.List;

public class EvaluatePicAdapter extends CommonAdapter<EvaluateInfo.PictureEntity> {

    /**
     * Holds the URLs of all pictures, filled once in the constructor in list order.
     */
    List<String> pic = new ArrayList<>();

    public EvaluatePicAdapter(Context context, List<EvaluateInfo.PictureEntity> mList, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mList, itemLayoutId, adapterCallback);
        for (int i = 0; i < mList.size(); i++ ){
            pic.add(mList.get(i).getPicture());
        }
    }

    @Override
    public void convert(ViewHolder holder, final EvaluateInfo.PictureEntity item, int positon) {
        holder.setImageByUrl(R.id.iv_good, item.getPicture());
        holder.setOnClick(R.id.iv_good, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Every thumbnail sends the same full list, not its own index; the cast holds
                // because pic was created as an ArrayList.
                bundle.putStringArrayList("pic", (ArrayList<String>) pic);
                startActivity(BigImageListAty.class, bundle);
            }
        });
    }
}
