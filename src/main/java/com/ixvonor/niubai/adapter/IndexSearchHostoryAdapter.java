/*
 * Fills history rows from the list held by the base CommonAdapter, putting each entry's text in
 * its row; the clear link is wired on every row but is visible only on the bottom one.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 搜索历史列表；最后一行带“清除历史”，点击后以 what 0 通知页面清空
 */
public class IndexSearchHostoryAdapter extends CommonAdapter<HoistorySearch> {

    public IndexSearchHostoryAdapter(Context context, List<HoistorySearch> mDatas, AdapterCallback adapterCallback) {
        super(context, mDatas, R.layout.index_search_history_item, adapterCallback);
    }

    /**
     * 换成新的历史列表（持有同一个 List，不复制）
     */
    public void setData(List<HoistorySearch> list) {
        // Keeps the caller's list itself, so later edits to that list show on the next refresh.
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public void convert(ViewHolder holder, HoistorySearch item, int position) {
        holder.setTextViewText(R.id.tv_search_string, item.getSearchString());
        // With 4 entries only position 3 shows the link; setting GONE on the others also resets
        // recycled rows that last showed it.
        holder.setViewVisibility(R.id.tv_clear_history, position == getCount() - 1 ? View.VISIBLE : View.GONE);
        holder.setOnClick(R.id.tv_clear_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapterCallback.adapterInfotoActiity(null, 0);
            }
        });
    }
}
