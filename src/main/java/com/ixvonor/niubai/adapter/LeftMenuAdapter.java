/*
 * Drives a single-selection side menu. Each row shows its menu name, with a selected drawable or
 * the default colour chosen from the item's select flag. A tap reports the position through
 * adapterCallback, marks the tapped item selected, clears the flag on every other item, and
 * refreshes the list so every row redraws from the flags.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.NewBaseAdapter;
import com.ixvonor.niubai.domain.LeftMenuInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

/**
 * 左侧栏Adapter
 * 
 */
public class LeftMenuAdapter extends NewBaseAdapter<LeftMenuInfo> {

	public LeftMenuAdapter(Context context, List<LeftMenuInfo> mDatas,
			int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(final NewBaseAdapter<LeftMenuInfo>.ViewNoHolder holder, final LeftMenuInfo item,
			final int positon) {
		holder.setTextViewText(R.id.tv_menu, item.getMenu_name());
		if (item.isSelect()) {
			holder.setBackgroundDrawable(R.id.rl_menu_bg, mContext
					.getResources().getDrawable(R.drawable.left_menu_select_bg));
		} else {
			holder.setBackgroundColor(R.id.rl_menu_bg, mContext.getResources()
					.getColor(R.color.menu_default));
		}
		
		holder.setOnClick(R.id.rl_menu_bg, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				adapterCallback.adapterInfotoActiity(positon);
				//回掉接口内容//
				item.setIsSelect(true);
				holder.setBackgroundDrawable(R.id.rl_menu_bg, mContext
						.getResources().getDrawable(R.drawable.left_menu_select_bg));
				// Compares by reference, so only the tapped object keeps its flag. The background
				// calls in this loop repaint only the tapped row's holder; notifyDataSetChanged
				// then rebinds every row from the flags.
				for (int i = 0; i < mDatas.size(); i++) {
					if (item == mDatas.get(i)) {
						
					} else {
						// 非选择状态
						mDatas.get(i).setIsSelect(false);
						holder.setBackgroundColor(R.id.rl_menu_bg, mContext
								.getResources().getColor(R.color.menu_default));
					}
				}
				notifyDataSetChanged();
			}
		});
	}
}
