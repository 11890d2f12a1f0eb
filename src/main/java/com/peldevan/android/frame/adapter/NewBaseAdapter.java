/*
 * Builds list rows for an AdapterView without reusing convertView. Each getView call inflates a
 * fresh row from the item layout and records it as the current row. It then hands a ViewNoHolder
 * over that row to the subclass's convert, together with the item and position. While convert
 * runs, getView(int) looks up views in that same row; after it returns, the field still points at
 * the last row built. updateAll swaps the data list and triggers a redraw.
 */
package com.peldevan.android.frame.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldevan.android.frame.utils.ImageLoaderHelper;

import java.util.List;

/**
 * 不复用行的适配器：每次 getView 都新建一行，convert 期间可用 getView(id) 取这一行中的 View
 */
public abstract class NewBaseAdapter<T> extends BaseListAdapter<T> {
    /** 正在 convert 的那一行 */
    private View mConvertView;

    /**
     * Same as the four-argument form, with no callback.
     */
    public NewBaseAdapter(Context context, List<T> datas, int itemLayoutId) {
        super(context, datas, itemLayoutId, null);
    }

    public NewBaseAdapter(Context context, List<T> datas, int itemLayoutId, AdapterCallback callback) {
        super(context, datas, itemLayoutId, callback);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored, so every call inflates a new row; attachToRoot false lets the
        // parent supply layout params without adding the row yet.
        View view = LayoutInflater.from(mContext).inflate(mItemLayoutId, parent, false);
        // Must be set before convert, because getView(int) called from convert reads this field;
        // it is null until the first row is built.
        mConvertView = view;
        convert(new ViewNoHolder(view), getItem(position), position);
        return view;
    }

    /** 在正在 convert 的行中查找 View */
    public View getView(int viewId) {
        return mConvertView.findViewById(viewId);
    }

    /** 替换数据并刷新 */
    public void updateAll(List<T> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    public abstract void convert(ViewNoHolder holder, T item, int position);

    /**
     * Each setter looks the view up again with findViewById, with nothing cached, and returns this
     * so calls can be chained.
     */
    public class ViewNoHolder {
        private final View mView;

        public ViewNoHolder(View view) {
            mView = view;
        }

        public ViewNoHolder setTextViewText(int viewId, String text) {
            ((TextView) mView.findViewById(viewId)).setText(text);
            return this;
        }

        @SuppressWarnings("deprecation")
        public ViewNoHolder setBackgroundDrawable(int viewId, Drawable drawable) {
            mView.findViewById(viewId).setBackgroundDrawable(drawable);
            return this;
        }

        public ViewNoHolder setBackgroundColor(int viewId, int color) {
            mView.findViewById(viewId).setBackgroundColor(color);
            return this;
        }

        public ViewNoHolder setOnClick(int viewId, View.OnClickListener listener) {
            mView.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public ViewNoHolder setImageByUrl(int viewId, String url) {
            ImageLoaderHelper.getImageLoaderHelper().setUrlImage(url, (ImageView) mView.findViewById(viewId));
            return this;
        }
    }
}
