/*
 * Supplies rows for a NoticeView: an item count, items by position, a freshly inflated notice row,
 * and a binder that fills a row and wires its click. Each row shows an HTML line with the value
 * from gethideAccount in a colored font, followed by the goods name. Tapping the row opens
 * SnatchDetailsAty with that item's w_g_id unless the id is "0".
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.peldevan.android.frame.activity.FrameBaseActivity;
import com.ixvonor.niubai.domain.NoticeInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.snatch.SnatchDetailsAty;
import com.ixvonor.niubai.view.NoticeView;

import java.util.List;

public class NoticeAdapter {

    private List<NoticeInfo> mDatas;


    private Context mcontext;

    public NoticeAdapter(List<NoticeInfo> datas, Context mcontext) {
        this.mDatas = datas;
        this.mcontext = mcontext;

        if (mDatas != null && mDatas.isEmpty()) {

        }
    }

    /**
     * A null list counts as zero items; getItem needs a non-null list and a position below this
     * count.
     */
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public NoticeInfo getItem(int position) {
        return mDatas.get(position);
    }

    public View getView(NoticeView parent) {
        // Inflates with a null root, so the row takes no layout params from parent; parent
        // supplies only the context.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.snatch_notice_item, null);
    }

    public void setItem(View view, final NoticeInfo data) {
        TextView tv = view.findViewById(R.id.tv_content);
        tv.setText(Html.fromHtml("恭喜：<font color=\"#D2E553\">" + data.gethideAccount() + "</font>" + data.getGoods_name()));

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of "0" makes the click do nothing, and comparing from the literal keeps a
                // null id from throwing here.
                if(!"0".equals(data.getW_g_id())){
                    Bundle bundle = new Bundle();
                    bundle.putString("w_g_id", data.getW_g_id());
                    startActiviy(SnatchDetailsAty.class, bundle);
                }
            }
        });
    }


    public void startActiviy(Class<?> clazz, Bundle bundle) {
        // The context given to the constructor must be a FrameBaseActivity, or this cast throws
        // ClassCastException.
        FrameBaseActivity activity = (FrameBaseActivity) mcontext;
        activity.startActivity(clazz, bundle);

    }
}
