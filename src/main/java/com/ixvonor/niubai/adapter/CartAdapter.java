package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.CartInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Lists cart entries and lets the user toggle whether each one is chosen. convert sets the check
 * image from the entry's isChoose flag and attaches a listener that flips that flag on the
 * CartInfo itself and swaps the image on the tapped view, without refreshing the adapter.
 */
public class CartAdapter extends CommonAdapter<CartInfo> {

    public CartAdapter(Context context, List<CartInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final CartInfo item, int positon) {
        if (item.isChoose()){
            holder.setImageByResource(R.id.cart_imgv_choose,R.drawable.ic_cart_choose);
        }else{
            holder.setImageByResource(R.id.cart_imgv_choose,R.drawable.ic_cart_nochoose);
        }
        // The listener captures this row's item, so after recycling the new listener toggles the
        // entry now shown; the switch only reacts to the choose image's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.cart_imgv_choose:
                        ImageView imgv = (ImageView) v;
                        if(item.isChoose()){
                            item.setIsChoose(false);
                            imgv.setImageResource(R.drawable.ic_cart_nochoose);
                        }else{
                            item.setIsChoose(true);
                            imgv.setImageResource(R.drawable.ic_cart_choose);
                        }
                        break;
                }
            }
        };
        holder.setOnClick(R.id.cart_imgv_choose,listener);
    }
}
