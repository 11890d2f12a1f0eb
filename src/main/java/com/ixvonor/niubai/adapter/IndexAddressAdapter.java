/*
 * Binds address entries to list rows that carry a letter header, and lets the list jump by letter
 * through SectionIndexer. The constructor sorts the data once, so rows sharing a first character
 * sit together. convert compares each row with the one above it to decide whether to show the
 * header. getPositionForSection scans for the first row with a given character.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.IndexAddressInfo;
import com.ixvonor.niubai.ui.R;

import java.util.Collections;
import java.util.List;

/**
 * 首页地址Adapter
 */
public class IndexAddressAdapter extends CommonAdapter<IndexAddressInfo> implements SectionIndexer {

    public IndexAddressAdapter(Context context, List<IndexAddressInfo> mList,
                               int itemLayoutId) {
        // The sort below uses IndexAddressInfo's natural ordering on mDatas. Both the header logic
        // in convert and the scan in getPositionForSection rely on it keeping equal first
        // characters next to each other.
        super(context, mList, itemLayoutId);
        // 对数据进行排序
        Collections.sort(mDatas);
    }

    @Override
    public void convert(ViewHolder holder, IndexAddressInfo item, int position) {
        holder.setTextViewText(R.id.contact_title, item.getRegion_name());
        TextView tvLetter = holder.getView(R.id.contact_catalog);
        TextView tvLine = holder.getView(R.id.contact_line);
        // 当前位置为列表第一个元素，直接显示。
        if (position == 0) {
            tvLetter.setVisibility(View.VISIBLE);
            tvLetter.setText(item.getFirstChar() + "");
            tvLine.setVisibility(View.VISIBLE);
        } else {
            // 否则获取上一个元素的value作比较，如果和当前元素一样，就隐藏；否则，显示当前元素。
            IndexAddressInfo prevData = mDatas.get(position - 1);
            // This only groups correctly because the list was sorted: with first characters A, A,
            // B the header shows at rows 0 and 2 and is hidden at row 1.
            if (item.getFirstChar() != prevData.getFirstChar()) {
                tvLetter.setVisibility(View.VISIBLE);
                tvLetter.setText(item.getFirstChar() + "");
                tvLine.setVisibility(View.VISIBLE);
            } else {
                // GONE rather than INVISIBLE, so later rows of a group take no header space; both
                // branches set visibility explicitly so no state from an earlier binding of these
                // views is left.
                tvLetter.setVisibility(View.GONE);
                tvLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        IndexAddressInfo item = mDatas.get(position);
        // The section number is the first character widened to an int, so a row starting with 'B'
        // is section 66.
        return item.getFirstChar();
    }

    @Override
    public int getPositionForSection(int section) {
        // 遍历所有数据，取出和section中相同首字母的位置，返回其position。
        for (int i = 0; i < getCount(); i++) {
            // Linear scan from the top returns the first match: with first characters A, A, B,
            // section 'B' gives 2, and a character no row has gives -1.
            char firstChar = mDatas.get(i).getFirstChar();
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
