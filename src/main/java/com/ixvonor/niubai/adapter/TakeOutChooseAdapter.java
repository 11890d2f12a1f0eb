/*
 * Feeds a sectioned list of take-out goods to a list view. Rows that share a nonzero type form one
 * menu section, and the section name shows as a title on its first row. getView fills each
 * recycled row, writes count changes back into the item and then signals the AdapterCallback.
 * onScroll passes the first visible row to a PinnedHeaderListView, and getPinnedHeaderState and
 * configurePinnedHeader serve that pinned header. configurePinnedHeader can also highlight the
 * matching row of a separate left list. It does so only after a touch scroll has set isScroll and
 * a type map has been given through setLeftListView.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.view.button.SelectNumberButtonBase;
import com.ixvonor.niubai.domain.TakeOutChooseInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.takeout.IndexTakeOutDetailWebAty;
import com.ixvonor.niubai.view.CircleSelectNumberBtn;
import com.ixvonor.niubai.view.pinnedheaderlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TakeOutChooseAdapter extends BaseAdapter implements
		AbsListView.OnScrollListener, PinnedHeaderListView.PinnedHeaderAdapter {

	private LayoutInflater mLayoutInflater;

	/**
	 * The list passed to the constructor is kept as is, so addAll and removeAll also change the
	 * caller's list.
	 */
	private List<TakeOutChooseInfo> mData;

	private Context mContext;

	private Drawable mLeftSelectDawable;

	private static final String TAG = TakeOutChooseAdapter.class
			.getSimpleName();

	private ListView leftListView;

	private AdapterCallback mAdapterCallback;

	/**
	 * Static, so every instance shares it. Only a touch scroll sets it to true, and this class
	 * never sets it back to false.
	 */
	public static boolean isScroll = false;
	/**
	 * Set only through the two-argument setLeftListView. configurePinnedHeader checks item types
	 * against its values, not its keys.
	 */
	private HashMap<Integer, Integer> hash;

	public void setAdapterCallback(AdapterCallback mAdapterCallback) {
		this.mAdapterCallback = mAdapterCallback;
	}

	public void setLeftListView(ListView leftListView) {
		this.leftListView = leftListView;
	}

	public TakeOutChooseAdapter(Context pContext, List<TakeOutChooseInfo> pData) {
		mContext = pContext;
		mData = pData;
		mLayoutInflater = LayoutInflater.from(mContext);
		mLeftSelectDawable = pContext.getResources().getDrawable(
				R.drawable.left_menu_select_bg);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder contentHolder = null;
		// Rows are recycled. A new row is inflated and gets its holder as tag, while an old row
		// reuses its holder, so every field below must be set again for each position.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.index_take_out_mian_item, null);
			contentHolder = new ViewHolder(convertView);
			convertView.setTag(contentHolder);
		} else {
			contentHolder = (ViewHolder) convertView.getTag();
		}
		// Items flagged as last show no divider. The else branch is needed because a recycled row
		// may still have it hidden.
		if (mData.get(position).isLast()) {
			contentHolder.mVDivier.setVisibility(View.GONE);
		} else {
			contentHolder.mVDivier.setVisibility(View.VISIBLE);
		}
		final TakeOutChooseInfo itemEntity = (TakeOutChooseInfo) getItem(position);

		// The title appears only where needTitle finds the start of a section; recycled rows hide
		// it otherwise.
		if (needTitle(position)) {
			contentHolder.mTitle.setText(itemEntity.getMenu_name());
			contentHolder.mTitle.setVisibility(View.VISIBLE);
		} else {
			contentHolder.mTitle.setVisibility(View.GONE);
		}
		contentHolder.mTvName.setText(itemEntity.getTakeout_tradename());
		contentHolder.mTvMessage.setText(itemEntity.getIntroduction());
		contentHolder.mTvSellNumber.setText("总销量" + itemEntity.getSales() + "份");
		contentHolder.mTvPrice.setText("￥" + itemEntity.getGoods_price());
		contentHolder.mTvOldPrice.setText("￥" + itemEntity.getMarket_price());
		// The strike-through flag is added to the existing paint flags.
		contentHolder.mTvOldPrice.getPaint().setFlags(contentHolder.mTvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线

		// A new listener is set on each bind, so a recycled row opens the item it now shows.
		// mContext must be a BaseAty, or the cast fails on click.
		contentHolder.mTakeOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("name", itemEntity.getTakeout_tradename());
				bundle.putString("id", itemEntity.getTake_out_goods_id());
				((BaseAty) mContext).startActivity(
						IndexTakeOutDetailWebAty.class, bundle);
			}
		});

		// A recycled row shows the count of the item it now holds.
		contentHolder.mBtnNumber.setNumber(Integer.parseInt(itemEntity.getNumber()));
		// The line above throws unless getNumber holds an int string. The listener writes the
		// chosen count back into the item, so the count survives recycling, then notifies the
		// callback with null and code 1.
		contentHolder.mBtnNumber
				.setNumberButtonListener(new SelectNumberButtonBase.NumberButtonListener() {

					@Override
					public void btnNumber(String num) {
						itemEntity.setNumber(num);
						if (mAdapterCallback != null) {
							mAdapterCallback.adapterInfotoActiity(null, 1);
						}

					}
				});
		// getLogo must not be null. An empty logo falls back to a bundled image, and any other
		// value is loaded as a URL.
		if (itemEntity.getLogo().equals("")) {
			contentHolder.mIvTakeOut.setImageResource(R.drawable.good_list_default);
		} else {
			ImageLoaderHelper.getImageLoaderHelper().setUrlImage(
					itemEntity.getLogo(), contentHolder.mIvTakeOut);
		}

		return convertView;
	}

	@Override
	public int getCount() {
		return mData != null ? mData.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns null past the end instead of throwing; needTitle and isMove rely on this at the
		// first and last rows. Negative positions are not checked here.
		return (mData != null && position < getCount()) ? mData.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Only a PinnedHeaderListView receives the first visible position, from which it controls
		// its pinned header.
		if (view instanceof PinnedHeaderListView) {
			((PinnedHeaderListView) view).controlPinnedHeader(firstVisibleItem);
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

		// Only SCROLL_STATE_TOUCH_SCROLL is handled; idle and fling states leave isScroll
		// unchanged.
		switch (scrollState) {
		case SCROLL_STATE_TOUCH_SCROLL:
			isScroll = true;
			break;
		}
	}

	/**
	 * Returns 0 for no header, 2 when the next row begins another section so the header gets
	 * pushed, and 1 otherwise. For types [1, 1, 2], position 1 gives 2 and position 0 gives 1.
	 */
	@Override
	public int getPinnedHeaderState(int position) {

		// The negative check also keeps isMove from calling mData.get with -1.
		if (getCount() == 0 || position < 0) { // 数据为空或者当前位置小于0什么都不显示
			return 0;
		}

		if (isMove(position)) { // 看下个位置和当前位置的type是否不同实现挤动的效果
			return 2;
		}

		return 1;
	}

	/**
	 * Fills the pinned header with the menu name of the item at position. The left list changes
	 * only when hash holds this type as a value and a touch scroll has happened, so before any
	 * touch scroll it stays as it is.
	 */
	@Override
	public void configurePinnedHeader(View headerView, int position, int alpaha) {
		Log.i("result", "position==" + position);
		// getItem gives null past the end, so position must be a valid row here.
		final TakeOutChooseInfo itemEntity = (TakeOutChooseInfo) getItem(position);
		String headerValue = itemEntity.getMenu_name();
		int type = itemEntity.getType();
		Log.e(TAG, "header = " + headerValue);
		if (!TextUtils.isEmpty(headerValue)) { // 当header不为空时对其内容进行填充
			TextView headerTextView = (TextView) headerView
					.findViewById(R.id.header);
			headerTextView.setText(headerValue);
			if (hash == null) {
				return;
			}
			if (hash.containsValue(type) && isScroll) {

				changeLeftBackGroud(type);

			}

		}
	}

	/**
	 * Highlights the left menu row at adapter position position - 1. For example, type 3
	 * highlights the third row. Only children the left list currently holds are changed.
	 */
	public void changeLeftBackGroud(int position) {
		// Child i of the left list shows adapter position first + i. For example, with first 2, 4
		// children and type 5, child 2 (position 4) is highlighted and the other three get the
		// grey color.
		if (leftListView != null) {
			int count = leftListView.getChildCount();
			int first = leftListView.getFirstVisiblePosition();
			for (int i = 0; i < count; i++) {
				if (first + i == position - 1) {

					leftListView.getChildAt(i).setBackgroundResource(
							R.drawable.left_menu_select_bg);
				} else {
					leftListView.getChildAt(i).setBackgroundColor(
							Color.parseColor("#F5F5F5"));
				}

			}
		}
	}

	/**
	 * 判断是否需要头文件
	 */

	private boolean needTitle(int position) {
		// Position 0 always gets a title, whatever its type. Any later position gets one only when
		// it and the previous item both have nonzero types that differ; a zero type on either
		// side, or a missing item, gives none. For types [1, 1, 2], positions 0 and 2 get titles.
		boolean result = true;
		if (position == 0) {
			result = true;
		} else {
			if (position < 0) {
				result = false;
			} else {
				TakeOutChooseInfo currentEntity = (TakeOutChooseInfo) getItem(position);
				TakeOutChooseInfo previousEntity = (TakeOutChooseInfo) getItem(position - 1);
				if (currentEntity == null || previousEntity == null) {
					result = false;
				} else {
					int currentTitle = currentEntity.getType();
					int previousTitle = previousEntity.getType();
					if (previousTitle != 0 && currentTitle != 0) {
						if (currentTitle == previousTitle) {
							result = false;
						} else {
							result = true;
						}
					} else {
						result = false;
					}
				}
			}

		}
		return result;
	}

	/***
	 * 判断是否要移动
	 */
	private boolean isMove(int position) {
		// True only when this item and the next exist, both types are nonzero and the types
		// differ, so the last row never moves. For types [1, 2], position 0 gives true.
		boolean result = false;

		TakeOutChooseInfo currentEntity = (TakeOutChooseInfo) getItem(position);
		TakeOutChooseInfo nextEntity = (TakeOutChooseInfo) getItem(position + 1);

		if (currentEntity == null || nextEntity == null) {
			result = false;
		} else {
			int currentTitle = currentEntity.getType();
			int nextTitle = nextEntity.getType();
			if (currentTitle == 0 || nextTitle == 0
					|| currentTitle == nextTitle) {
				result = false;
			} else {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Besides the left list, stores the map whose values are the section types that
	 * configurePinnedHeader may highlight.
	 */
	public void setLeftListView(ListView lv_Left, HashMap<Integer, Integer> hash) {

		leftListView = lv_Left;

		this.hash = hash;
	}

	// 将数据给传进来
	public void addAll(List<TakeOutChooseInfo> list_) {
		// Items are copied into temp and then appended in one call. A null mData is replaced by a
		// new list, and list_ must not be null.
		List<TakeOutChooseInfo> temp = new ArrayList<TakeOutChooseInfo>();
		if (mData == null) {
			mData = new ArrayList<TakeOutChooseInfo>();
		}
		for(TakeOutChooseInfo t:list_){
			temp.add(t);
		}
		mData.addAll(temp);
		notifyDataSetChanged();
	}

	/**
	 * Returns the live list, not a copy, or null when none exists.
	 */
	public List<TakeOutChooseInfo> findAll() {
		if (mData != null) {
			return mData;
		}
		return null;
	}

	public void removeAll() {
		if (mData != null) {
			mData.clear();
		}
		// Notifies even when there was no list; getCount then reports 0.
		notifyDataSetChanged();
	}

	/**
	 * Filled by ButterKnife.bind in the constructor and kept as the row's tag, so the views are
	 * looked up once per inflated row.
	 */
	static class ViewHolder {

		@Bind(cn.sharesdk.R.id.title)
		TextView mTitle;
		@Bind(R.id.li)
		LinearLayout mLi;
		@Bind(R.id.iv_take_out)
		ImageView mIvTakeOut;
		@Bind(R.id.tv_name)
		TextView mTvName;
		@Bind(R.id.tv_message)
		TextView mTvMessage;
		@Bind(R.id.tv_sell_number)
		TextView mTvSellNumber;
		@Bind(R.id.tv_price)
		TextView mTvPrice;
		@Bind(R.id.tv_old_price)
		TextView mTvOldPrice;
		@Bind(R.id.btn_number)
		CircleSelectNumberBtn mBtnNumber;
		@Bind(R.id.rl_tip)
		RelativeLayout mRlTip;
		@Bind(R.id.rl_take_out)
		RelativeLayout mTakeOut;
		@Bind(R.id.v_divier)
		View mVDivier;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

}
