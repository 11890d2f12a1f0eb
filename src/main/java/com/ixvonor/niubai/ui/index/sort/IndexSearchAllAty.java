/*
 * Runs the search screen, which has a keyword box, a list of recent searches stored with LitePal,
 * and a two-page pager of hot-search fragments kept in step with a radio indicator. Submitting a
 * keyword saves it to the history table without duplicates, capped at five rows, then opens
 * IndexSearchResultAty with the keyword under "key". Tapping a history row opens the same screen
 * with that row's text. onResume reloads the history each time the screen returns, and
 * adapterInfotoActiity, called by the history adapter, wipes the whole history.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.adapter.IndexSearchHostoryAdapter;
import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexHotSearchOneFgt;
import com.ixvonor.niubai.ui.index.IndexHotSearchTwoFgt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.crud.DataSupport;

public class IndexSearchAllAty extends BaseAty {
    @Bind(R.id.lv_history)
    ListViewForScrollView mLvHistory;
    @Bind(R.id.ban_hot)
    ViewPager mBanHot;
    @Bind(R.id.et_search)
    EditText mEditText;
    @Bind(R.id.rg_zhishiqi)
    RadioGroup mRadioGroup;
    private List<HoistorySearch> mList;
    private IndexSearchHostoryAdapter mAdapter;
    /**
     * Radio ids indexed by pager position. It needs one entry per fragment in mFragments, or
     * onPageSelected would index past its end.
     */
    int[] ids = new int[]{R.id.rb_left, R.id.rb_right};
    private List<Fragment> mFragments;

    @Override
    public int getLayoutId() {
        return R.layout.index_search_all_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rows are reversed so the newest insert is listed first when rows come back in
        // insertion order. An empty or missing table hides the list.
        mList = DataSupport.findAll(HoistorySearch.class);
        if (mList != null && mList.size() > 0) {
            Collections.reverse(mList);
            mLvHistory.setVisibility(View.VISIBLE);
            if (mAdapter == null) {
                mAdapter = new IndexSearchHostoryAdapter(this, mList, this);
                mLvHistory.setAdapter(mAdapter);
            } else {
                mAdapter.setData(mList);
            }
        } else {
            mLvHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        mFragments = new ArrayList<>();
        IndexHotSearchOneFgt one = new IndexHotSearchOneFgt();
        IndexHotSearchTwoFgt two = new IndexHotSearchTwoFgt();
        mFragments.add(one);
        mFragments.add(two);

        mBanHot.setAdapter(new HotAdapter(getSupportFragmentManager()));
        // A limit of 2 keeps both hot-search fragments alive while the user switches pages.
        mBanHot.setOffscreenPageLimit(2);
        mLvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HoistorySearch hoistorySearch = (HoistorySearch) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                bundle.putString("key", hoistorySearch.getSearchString());
                startActivity(IndexSearchResultAty.class, bundle);
            }

        });

        mBanHot.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mRadioGroup.check(ids[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    class HotAdapter extends FragmentPagerAdapter {
        public HotAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instances in the order they were added: position 0 is
            // IndexHotSearchOneFgt and position 1 is IndexHotSearchTwoFgt.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }


    @Override
    public void adapterInfotoActiity(Object data, int what) {
        if (mAdapter != null) {
            mList.clear();
            mAdapter.notifyDataSetChanged();
            mLvHistory.setVisibility(View.GONE);
            DataSupport.deleteAll(HoistorySearch.class);
        }
        super.adapterInfotoActiity(data, what);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick(R.id.iv_search)
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.iv_search:
                // Only an exactly empty box is refused; text made only of spaces is saved and
                // searched.
                if (mEditText.getText().toString().equals("")) {
                    showToast("请输入关键字");
                } else {
                    if (DataSupport.findAll(HoistorySearch.class) != null) {
                        String s = String.valueOf(mEditText.getText().toString());
                        mList = DataSupport.findAll(HoistorySearch.class);
                        // drop older entries of the same keyword before saving it again
                        for (int i = 0; i < mList.size(); i++) {
                            if (mList.get(i).getSearchString().equals(s)) {
                                mList.get(i).delete();
                            }
                        }
                        // Saving after the deletions moves a repeated keyword to the newest
                        // position instead of adding a second row.
                        HoistorySearch his = new HoistorySearch();
                        his.setSearchString(s);
                        his.save();
                        // keep the history at five entries by removing the oldest one
                        if (DataSupport.findAll(HoistorySearch.class).size() == 6) {
                            // findFirst returns the row with the lowest id, which is the oldest
                            // save. For example, with five saved, a new distinct keyword makes
                            // six, and this drops the first, leaving five. A repeated keyword was
                            // deleted before saving, so it never reaches six.
                            DataSupport.findFirst(HoistorySearch.class).delete();
                        }
                    }
                    // The history list is not refreshed here; onResume reloads it when the user
                    // comes back from the result screen.
                    Bundle bundle = new Bundle();
                    bundle.putString("key", mEditText.getText().toString());
                    startActivity(IndexSearchResultAty.class, bundle);
                }


                break;
        }
    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("搜索");
        // Binding through IndexSearchAllAty$$ViewBinder also connects the iv_search icon to
        // btnClick.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
