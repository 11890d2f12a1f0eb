package com.ixvonor.niubai.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.CircleMember;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * Shows circle members' avatars with an optional delete badge. The isshowDelete flag, switched by
 * setIsshowDelete, sets the badge's visibility on every row; tapping a badge asks for confirmation
 * and, on yes, passes that member with code 0 to the callback given at construction.
 */
public class CircleMemberAdapter extends CommonAdapter<CircleMember> {
    private boolean isshowDelete;

    public CircleMemberAdapter(Context context, List<CircleMember> mDatas, int itemLayoutId, AdapterCallback callback) {
        super(context, mDatas, itemLayoutId, callback);
    }

    @Override
    public void convert(ViewHolder holder, final CircleMember item, int positon) {
        // The head picture must not be null since equals is called on it; an empty string shows
        // the default avatar.
        if(item.getM_head_pic().equals("")){
            holder.setImageByResource(R.id.imgv_head, R.drawable.ic_head_defult1);
        }else{
            holder.setImageByUrl(R.id.imgv_head, item.getM_head_pic());
        }
        // The same delete view is looked up again below to attach the listener.
        ImageView imgv = holder.getView(R.id.imgv_delete);
        if(isshowDelete){
            imgv.setVisibility(View.VISIBLE);
        }else{
            imgv.setVisibility(View.GONE);
        }
        ImageView imgvdelete = holder.getView(R.id.imgv_delete);
        imgvdelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext)
                        .setTitle("提示")  //设置标题
                        .setMessage("确定要踢出该圈友吗？")  //设置要显示的信息
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The callback receives the member captured for this row, so it
                                // knows which one to remove.
                                adapterCallback.adapterInfotoActiity(item,0);
                            }
                        }).setNegativeButton("否", null).show();
            }
        });

    }


    /**
     * Refreshes so every visible row shows or hides its badge at once.
     */
    public void setIsshowDelete(boolean isshowDelete) {
        this.isshowDelete = isshowDelete;
        notifyDataSetChanged();
    }
}
