/*
 * Holds the data list, row layout id and callback that the list adapters share, and answers count,
 * item and id from that list.
 */
package com.peldevan.android.frame.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * CommonAdapter 与 NewBaseAdapter 共用的部分：数据、行布局和回调
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected AdapterCallback adapterCallback;
    final int mItemLayoutId;

    /**
     * Package-private, so only adapters in this package can be built on it.
     */
    BaseListAdapter(Context context, List<T> datas, int itemLayoutId, AdapterCallback callback) {
        this.mContext = context;
        this.mDatas = datas;
        this.mItemLayoutId = itemLayoutId;
        this.adapterCallback = callback;
    }

    @Override
    public int getCount() {
        // A null list reads as empty, although getItem would still throw on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items that move.
        return position;
    }
}
