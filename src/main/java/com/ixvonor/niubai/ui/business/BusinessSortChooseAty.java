/*
 * Shows one shop's goods, using the merchant id read from the intent extras. initData stores the
 * id, requestData asks for the goods list under request code 1, and onSuccess parses the reply. If
 * the goods carry menus, initMenu builds a left category list and two lookup maps, and initGoods
 * fills the pinned-header list on the right. Otherwise both of those lists are hidden and a flat
 * list is shown. Selecting a left category comes back through adapterInfotoActiity, which uses
 * hash to jump the right list to the first row of that category.
 */
package com.ixvonor.niubai.ui.business;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.BuinessNoSortAdapter;
import com.ixvonor.niubai.adapter.BusinessSortAdapter;
import com.ixvonor.niubai.adapter.LeftMenuAdapter;
import com.ixvonor.niubai.domain.BuinessSortResult;
import com.ixvonor.niubai.domain.BusinessSortInfo;
import com.ixvonor.niubai.domain.LeftMenuInfo;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.view.pinnedheaderlistview.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商店商品分类列表
 */
public class BusinessSortChooseAty extends BaseAty {

	@Bind(R.id.lv_Left)
	ListView lv_Left;
	@Bind(R.id.lv_right)
	PinnedHeaderListView lv_right;
	@Bind(R.id.lv_right_on_sort)
	ListView mRight_no_sort;

	/**
	 * Maps a 0-based category index to the row of its first good in the right list. initMenu fills
	 * it and adapterInfotoActiity reads it.
	 */
	private HashMap<Integer, Integer> hash = new HashMap<Integer, Integer>();
	/**
	 * Maps the first row of each category to that category's 1-based type. It is handed with the
	 * left list to the right adapter in initGoods.
	 */
	private HashMap<Integer, Integer> hash1 = new HashMap<Integer, Integer>();
	/** 实例化布局 */
	private LayoutInflater inflater;
	private LeftMenuAdapter mMenuAdapter;
	private BusinessSortAdapter rightAdapter;
	/**
	 * Stays null until initData reads the "Merchant_id" extra, so requestData sends whatever value
	 * initData stored.
	 */
	private String merchant_id = null;


	@Override
	public int getLayoutId() {
		return R.layout.business_good_sort_layout;
	}
	@Override
	public void requestData() {
		showLoadingContent();
		final Merchant merchant = new Merchant();
		Log.i("result", "id=="+merchant_id);
		merchant.merchantGoodsList(1,this,merchant_id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This is a provisional title from the "shop_name" extra, or empty. onSuccess replaces it
		// with the shop name from the response.
		mActionBar.setTitle(getIntent().getExtras().getString("shop_name", ""));
	}

	@Override
	public void initData() {
		inflater = LayoutInflater.from(this);
		merchant_id = getIntent().getExtras().getString("Merchant_id");
	}

	@Override
	public boolean setIsInitRequestData() {
		return true;
	}

	@Override
	public void adapterInfotoActiity(Object object) {
		// The object is the 0-based category index. If hash has no entry for it, the Integer
		// unboxing in setSelection throws.
		int type = (Integer) object;
		// The static flag on BusinessSortAdapter is cleared before the jump, so the state is
		// shared by every instance of that adapter.
		BusinessSortAdapter.isScroll = false;
		lv_right.setSelection(hash.get(type));
	}

	@Override
	public void onSuccess(String result, int what) {
		
		switch (what) {
		// Matches the request code 1 passed to merchantGoodsList.
		case 1:
			BuinessSortResult chooseResult = (BuinessSortResult) AppJsonUtil
					.getObject(result, BuinessSortResult.class);
			//如果商品列表为空
			if(chooseResult.getGoods_list().size() == 0){
				showToast("无更多信息");
				finish();
				return;
			}
				
			mActionBar.setTitle(chooseResult.getShop_name());
			// Only the size of goods_menu is checked. Both branches build their lists from
			// goods_list.
			if(chooseResult.getGoods_menu().size()>0){
				initMenu(chooseResult.getGoods_list());
				initGoods(chooseResult.getGoods_list());
			}else{
				//商品分类不存在，只显示商品
				initNoSort(chooseResult.getGoods_list());
			}
			break;
		}
		super.onSuccess(result, what);
	}
	
	/**
	 * 如果不存在分类 
	 * @param take_out_list
	 */
	private void initNoSort(List<BusinessSortInfo> take_out_list){
		// Only mRight_no_sort stays visible.
		lv_Left.setVisibility(View.GONE);
		lv_right.setVisibility(View.GONE);
		// Marks the final good so the flat adapter can treat the last row differently. The size
		// check prevents get(-1) on an empty list.
		if(take_out_list.size()>0)
			take_out_list.get(take_out_list.size()-1).setIsLast(true);
		BuinessNoSortAdapter outAdapter = new BuinessNoSortAdapter(this,
				take_out_list, R.layout.business_sort_good_item);
		mRight_no_sort.setAdapter(outAdapter);
	}

	/**
	 * 初始化商店商品列表Adapter
	 */
	private void initGoods(List<BusinessSortInfo> take_out_list) {
		rightAdapter = new BusinessSortAdapter(this, take_out_list);
		lv_right.setAdapter(rightAdapter);

		// Inflating with lv_right as the parent and false resolves the layout params without
		// attaching the header to the list.
		View HeaderView = inflater.inflate(R.layout.index_take_out_title_item,
				lv_right, false);
		lv_right.setPinnedHeader(HeaderView);
		// The same adapter fills the rows, listens for scrolling and calls back into this
		// activity.
		lv_right.setOnScrollListener(rightAdapter);
		rightAdapter.setAdapterCallback(this);

		rightAdapter.setLeftListView(lv_Left, hash1);
	}

	/**
	 * 初始化商店商品分类列表menu
	 */
	private void initMenu(List<BusinessSortInfo> take_out_list) {
		List<LeftMenuInfo> take_out_menu = new ArrayList<LeftMenuInfo>();
		LeftMenuInfo tempLeft;
		// Collects the distinct menu names in order of first appearance. For goods named A, A, B,
		// A the menu is [A, B]. The i == 0 branch adds the first name, and the check below then
		// finds it, so it is not added twice.
		for (int i = 0; i < take_out_list.size(); i++) {
			String temp = take_out_list.get(i).getMenu_name();
			if (i == 0) {
				tempLeft = new LeftMenuInfo();
				tempLeft.setMenu_name(temp);
				take_out_menu.add(tempLeft);
			}
			boolean isHava = false;
			for (int j = 0; j < take_out_menu.size(); j++) {
				String old = take_out_menu.get(j).getMenu_name();
				if (old.equals(temp)) {
					isHava = true;
					break;
				}
			}
			if (!isHava) {
				tempLeft = new LeftMenuInfo();
				tempLeft.setMenu_name(temp);
				take_out_menu.add(tempLeft);
			}
		}
		take_out_menu.get(0).setIsSelect(true);

		mMenuAdapter = new LeftMenuAdapter(this, take_out_menu,
				R.layout.index_left_menu_item, this);
		lv_Left.setAdapter(mMenuAdapter);

		// Groups the goods by menu, keeping list order within each group. The A, A, B, A example
		// gives [[A, A, A], [B]].
		List<List<BusinessSortInfo>> allSprt = new ArrayList<List<BusinessSortInfo>>();
		for (int i = 0; i < take_out_menu.size(); i++) {

			List<BusinessSortInfo> temp = new ArrayList<BusinessSortInfo>();

			for (int j = 0; j < take_out_list.size(); j++) {
				if (take_out_menu.get(i).getMenu_name()
						.equals(take_out_list.get(j).getMenu_name())) {
					temp.add(take_out_list.get(j));
				}
			}
			allSprt.add(temp);
		}

		int tempSize = 0;
		// d is the 1-based type and tempSize is the count of goods in earlier categories. For
		// groups of sizes 2 and 1, d = 1 gives hash{0→0}, hash1{0→1}, type 1 on both goods and
		// isLast on the second. d = 2 gives hash{1→2} and hash1{2→2}. The puts repeat with the
		// same key for every c, so each category adds one entry to each map.
		for (int d = 1; d <= take_out_menu.size(); d++) {
			int goodSize = allSprt.get(d - 1).size();
			Log.i("result", "size==" + goodSize);
			for (int c = 0; c < goodSize; c++) {
				hash.put(d - 1, tempSize);
				hash1.put(tempSize, d);
				// 设置所属分类的Type
				allSprt.get(d - 1).get(c).setType(d);
				if (c == goodSize - 1) {
					allSprt.get(d - 1).get(c).setIsLast(true);
				}
			}
			tempSize += goodSize;
		}
	}
}
