/*
 * A list adapter over the caller's list. getView gets a ViewHolder for the row layout, lets the
 * subclass fill it in convert and returns the holder's view. The add and remove helpers change
 * that same list and then call notifyDataSetChanged, and the two start helpers launch activities
 * from mContext.
 */
package com.peldevan.android.frame.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.peldevan.android.frame.utils.Toolkit;

import java.util.List;

/**
 * 通用适配器：行由 ViewHolder 复用，子类在 convert 中填充。
 * mDatas 就是调用者传入的 List（不复制），调用者改动后 notifyDataSetChanged 即可刷新。
 */
public abstract class CommonAdapter<T> extends BaseListAdapter<T> {

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId, null);
    }

    public CommonAdapter(Context context, List<T> datas, int itemLayoutId, AdapterCallback callback) {
        super(context, datas, itemLayoutId, callback);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row returned is the holder's view after convert has filled it for this position.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, T item, int position);

    /** 追加并刷新 */
    public void addAll(List<T> list) {
        // Needs a non-null list that supports changes; a null list throws here even though
        // getCount treats it as empty.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void addInfo(T info) {
        mDatas.add(info);
        notifyDataSetChanged();
    }

    /** 清空并刷新 */
    public void removeAll() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void removeInfo(T info) {
        // Removes the first element equal to info, if there is one, and refreshes either way.
        mDatas.remove(info);
        notifyDataSetChanged();
    }

    public List<T> findAll() {
        // Returns the live list, not a copy, so changes made through it need notifyDataSetChanged.
        return mDatas;
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        mContext.startActivity(Toolkit.intent(mContext, cls, bundle));
    }

    /**
     * mContext must be an Activity or the cast fails; the result goes to that activity's
     * onActivityResult.
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        ((Activity) mContext).startActivityForResult(Toolkit.intent(mContext, cls, bundle), requestCode);
    }
}
