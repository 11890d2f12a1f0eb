/*
 * Single-choice dialog that puts a ListView into a NiftyDialogBuilder and lets callers supply its
 * adapter and item click listener. The one-argument constructor also applies setND_NoBtn(true).
 */
package com.peldevan.android.frame.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.peldevan.android.frame.R;

/**
 * 单选item框
 */
public class RadioItemDialog extends NiftyDialogBuilder {
    protected Context mContext;

    protected ListView mlistview;

    public RadioItemDialog(Context context) {
        this(context, R.style.dialog_untran);
        mContext = context;
        super.setND_NoBtn(true);
    }

    public RadioItemDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Only the ListView from the inflated layout becomes the custom view. setItemAdapter and
     * setOnItemClick use mlistview, so init must have run first.
     */
    protected void init(Context context) {
        super.init(context);
        View listGroup = LayoutInflater.from(context).inflate(R.layout.frame_yzypmj_dialog_item, null);
        mlistview = listGroup.findViewById(R.id.dilog_item_listview);
        super.setND_AddCustomView(mlistview);
    }

    public void setItemAdapter(BaseAdapter adapter) {
        // A null adapter is ignored, which leaves any earlier adapter on the list.
        if (adapter != null)
            mlistview.setAdapter(adapter);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener) {
        mlistview.setOnItemClickListener(listener);
    }

}
