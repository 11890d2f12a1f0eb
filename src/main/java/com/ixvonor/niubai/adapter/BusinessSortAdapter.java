/*
 * Backs a sectioned goods list in which each BusinessSortInfo row shows goods data and, where its
 * type differs from the previous row's, a section title. getView binds rows through a recycled
 * ViewHolder and opens a detail screen on click, while needTitle and isMove compare the types of
 * neighbouring rows to place titles and pick the pinned header state. As scroll listener it
 * forwards the first visible position to PinnedHeaderListView, and configurePinnedHeader, once the
 * user has touch-scrolled, highlights a matching child of a separate left ListView. The left list
 * and its map come in through setLeftListView, and addAll, findAll and removeAll all work on the
 * same mData list.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.BusinessSortInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.view.pinnedheaderlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BusinessSortAdapter extends BaseAdapter implements AbsListView.OnScrollListener,
        PinnedHeaderListView.PinnedHeaderAdapter {
    private static final String TAG = BusinessSortAdapter.class.getSimpleName();
    private List<BusinessSortInfo> mData;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private Drawable mLeftSelectDawable;
    private ListView leftListView;
    /**
     * Only its values are consulted, compared with a row's type in configurePinnedHeader; while it
     * is null the left list is never highlighted.
     */
    private HashMap<Integer, Integer> hash;
    /**
     * Static, so every instance shares it; it is set true on a touch scroll and no code in this
     * class sets it back to false.
     */
    public static boolean isScroll = false;
    private AdapterCallback mAdapterCallback;

    public void setAdapterCallback(AdapterCallback pAdapterCallback) {
        mAdapterCallback = pAdapterCallback;
    }

    /**
     * Sets only the left list and leaves hash as it was, so highlighting also needs the
     * two-argument overload.
     */
    public void setLeftListView(ListView leftListView) {
        this.leftListView = leftListView;
    }

    /**
     * pData is kept by reference, so addAll and removeAll change the caller's list as well.
     */
    public BusinessSortAdapter(Context pContext, List<BusinessSortInfo> pData) {
        mContext = pContext;
        mData = pData;
        mLayoutInflater = LayoutInflater.from(mContext);
        mLeftSelectDawable = mContext.getResources().getDrawable(R.drawable.left_menu_select_bg);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder contentHolder = null;
        // A new row is inflated only when there is nothing to recycle; a recycled row reuses the
        // holder stored in its tag.
        if (null == convertView) {
            convertView = mLayoutInflater.inflate(R.layout.business_sort_good_item, null);
            contentHolder = new ViewHolder(convertView);
            convertView.setTag(contentHolder);
        } else {
            contentHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the visibility because a recycled row would otherwise keep the divider
        // state of the row it showed before.
        if (mData.get(position).isLast()) {
            contentHolder.mVDivier.setVisibility(View.GONE);
        } else {
            contentHolder.mVDivier.setVisibility(View.VISIBLE);

        }
        final BusinessSortInfo itemEntity = (BusinessSortInfo) getItem(position);
        // Titles appear at section starts: with types 3, 3, 5 the title shows at positions 0 and 2
        // and is hidden at 1.
        if (needTitle(position)) {
            contentHolder.mTitle.setText(itemEntity.getMenu_name());
            contentHolder.mTitle.setVisibility(View.VISIBLE);

        } else {
            contentHolder.mTitle.setVisibility(View.GONE);
        }
        contentHolder.mTvName.setText(itemEntity.getProduct_name());
        contentHolder.mTvSellNumber.setText("总销量" + itemEntity.getSales_amount()
                + "份");
        contentHolder.mTvPrice.setText("￥" + itemEntity.getGoods_price());
        contentHolder.mTvOldPrice.setText("￥" + itemEntity.getMarket_price());
        // The strike-through flag is added to the existing paint flags.
        contentHolder.mTvOldPrice.getPaint().setFlags(contentHolder.mTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // A new listener is set on each bind so it captures this row's itemEntity; the click casts
        // mContext to BaseAty, so the adapter must be built with such an activity as its context.
        contentHolder.mrl_good.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "yes_business");
                bundle.putString("goods_id", itemEntity.getGoods_id());
                ((BaseAty) mContext).startActivity(IndexCouponDetailAty.class, bundle);
            }
        });
        // equals is called on the logo, so it must not be null; an empty string shows the default
        // image, any other value is loaded as a URL.
        if (itemEntity.getLogo().equals("")) {
            contentHolder.mIvTakeOut.setImageResource(R.drawable.good_list_default);

        } else {
            ImageLoaderHelper.getImageLoaderHelper().setUrlImage(itemEntity.getLogo(), contentHolder.mIvTakeOut);
        }


        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty instead of throwing.
        return (null != mData) ? mData.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Only the upper bound is checked, so a position at or past the end gives null; isMove
        // relies on this when it looks at position + 1 for the last row.
        return (null != mData && position < getCount()) ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position itself serves as the id.
        return position;
    }


    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        // Only a PinnedHeaderListView gets the first visible position; other list types are
        // ignored.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only a touch scroll changes the flag; fling and idle states leave it as it is.
        switch (scrollState) {
            case SCROLL_STATE_TOUCH_SCROLL:
                isScroll = true;
                break;
            default:
                break;
        }

    }


    /**
     * 根据当前的位置返回当前应显示的HeaderState状态
     *
     * @position : 当前位置
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // 0: 不显示, 1: 显示, 2: 移动
        int result = 0;
        // State 0 for an empty list or negative position, 2 when the next row starts a new type,
        // otherwise 1; for types 3, 3, 5, position 1 gives 2 and position 0 gives 1.
        if (getCount() != 0 && position >= 0) {
            if (isMove(position))
                result = 2;
            else
                result = 1;
        }
        return result;
    }

    /**
     * 绑定头部
     */
    @Override
    public void configurePinnedHeader(View headerView, int position, int alpaha) {
        int realPostion = position;
        Log.i("result", "position==" + position);
        final BusinessSortInfo itemEntity = (BusinessSortInfo) getItem(realPostion);
        String headerValue = itemEntity.getMenu_name();
        // The row's type is used as the index handed to changeLeftBackGroud.
        int type = itemEntity.getType();
        Log.e(TAG, "header = " + headerValue);
        if (!TextUtils.isEmpty(headerValue)) {
            TextView headerTextView = headerView.findViewById(R.id.header);
            headerTextView.setText(headerValue);
            // The left list is recolored only when the type is among the map's values and a touch
            // scroll has happened.
            if (hash != null && hash.containsValue(type)) {
                if (isScroll) {
                    changeLeftBackGroud(type);
                }
            }

        }
    }

    /**
     * position is treated as 1-based: child i is highlighted when i equals position - 1, so
     * position 3 marks the third child and every other child gets a flat grey background. Only the
     * children currently attached to the left list are visited.
     */
    public void changeLeftBackGroud(int position) {
        if (leftListView != null) {
            int count = leftListView.getChildCount();
            for (int i = 0; i < count; i++) {
                if (i == position - 1) {
                    leftListView.getChildAt(i).setBackgroundResource(R.drawable.left_menu_select_bg);
                } else {
                    leftListView.getChildAt(i).setBackgroundColor(Color.parseColor("#F5F5F5"));
                }

            }
        }

    }

    /**
     * 判断当前的位置是否需要显示标题 判断依据：当前的position的item对象的type和上一个item的type是否不同
     *
     * @return true 不同，需要显示标题 false 相同，不需要显示标题
     */
    private boolean needTitle(int position) {
        // The first row always starts a section.
        if (position == 0)
            return true;
        if (position < 0)
            return false;
        BusinessSortInfo currentEntity = (BusinessSortInfo) getItem(position);
        BusinessSortInfo previousEntity = (BusinessSortInfo) getItem(position - 1);
        if (null == currentEntity || null == previousEntity)
            return false;
        final int currentTitle = currentEntity.getType();
        final int previousTitle = previousEntity.getType();

        // A type of 0 on either row never starts a section, so rows of type 0 never get a title.
        if (previousTitle == 0 || currentTitle == 0)
            return false;
        return currentTitle != previousTitle;
    }

    /**
     * 判断当前的位置是不是移动状态
     *
     * @return true 移动 false 不移动
     */
    private boolean isMove(int position) {
        boolean result = false;
        BusinessSortInfo currentEntity = (BusinessSortInfo) getItem(position);
        BusinessSortInfo nextEntity = (BusinessSortInfo) getItem(position + 1);
        if (null == currentEntity || null == nextEntity)
            return result;
        final int currentTitle = currentEntity.getType();
        final int nextTitle = nextEntity.getType();

        // As in needTitle, a type of 0 on either row means no push state; a missing next row also
        // gives false.
        if (currentTitle == 0 || nextTitle == 0)
            return result;
        return !(currentTitle == nextTitle);
    }

    /**
     * Its fields are filled by the matching Butter Knife binder when the constructor calls bind.
     */
    static class ViewHolder {
        @Bind(cn.sharesdk.R.id.title)
        TextView mTitle;
        @Bind(R.id.iv_take_out)
        ImageView mIvTakeOut;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_sell_number)
        TextView mTvSellNumber;
        @Bind(R.id.tv_price)
        TextView mTvPrice;
        @Bind(R.id.tv_old_price)
        TextView mTvOldPrice;
        @Bind(R.id.v_divier)
        View mVDivier;
        @Bind(R.id.rl_good)
        View mrl_good;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sets both the left list and the map whose values configurePinnedHeader checks against row
     * types.
     */
    public void setLeftListView(ListView lv_Left, HashMap<Integer, Integer> hash) {
        this.leftListView = lv_Left;
        this.hash = hash;

    }

    /**
     * list_ must not be null; its items are copied into temp, appended in one call, and followed
     * by a single refresh.
     */
    public void addAll(List<BusinessSortInfo> list_) {
        List<BusinessSortInfo> temp = new ArrayList<>();
        if (mData == null) {
            mData = new ArrayList<BusinessSortInfo>();
        }
        for (BusinessSortInfo t : list_) {
            temp.add(t);
        }
        mData.addAll(temp);
        notifyDataSetChanged();

    }

    /**
     * Returns the live list, so changes to it show in the adapter after the next refresh; null
     * when no list exists.
     */
    public List<BusinessSortInfo> findAll() {
        if (mData != null) {
            return mData;
        }
        return null;
    }

    /**
     * The list is cleared in place, and the refresh runs even when there was no list.
     */
    public void removeAll() {
        if (mData != null) {
            mData.clear();
        }
        notifyDataSetChanged();

    }
}
