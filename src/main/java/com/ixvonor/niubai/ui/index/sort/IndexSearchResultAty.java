/*
 * Runs a keyword search screen. The keyword arrives as the "key" extra or is typed in, and is sent
 * through Index.find with the stored longitude and latitude under request code 1. The reply string
 * is then posted on the EventBus. Two pager fragments, goods first and merchants second, each pick
 * their own part out of that reply. The radio group and the pager mirror each other through ids,
 * whose order must match the order of mBaseFgts. The search button also keeps a search history
 * table capped at six entries.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.event.SearchResultEvent;
import com.ixvonor.niubai.http.Index;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 搜索界面
 *
 */
public class IndexSearchResultAty extends BaseAty {
    @Bind(R.id.et_search)
    EditText mEtSearch;
    @Bind(R.id.iv_search)
    ImageView mIvSearch;
    @Bind(R.id.rb_sj)
    RadioButton mRbSj;
    @Bind(R.id.rb_sp)
    RadioButton mRbSp;
    @Bind(R.id.rg_sort)
    RadioGroup mRgSort;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    List<BaseFgt> mBaseFgts;
    /**
     * Indexed by pager position: page 0 checks rb_sp and page 1 checks rb_sj, matching the order
     * in which fragments are added to mBaseFgts.
     */
    int[] ids = {R.id.rb_sp, R.id.rb_sj};

    @Override
    public int getLayoutId() {
        return R.layout.index_search_result_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        super.requestData();
        // Without extras no request is made, and the screen stays empty until the user searches;
        // request code 1 routes the reply to onSuccess below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            showLoadingContent();
            Index index = new Index();
            index.find(1, this, bundle.getString("key"), UserManger.getBaiDuLon(this), UserManger.getBaiDuLat(this));
        }
    }

    @Override
    public void initData() {
        setAppThemeSpace(R.dimen.y125);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Prefills the box, so pressing the search button repeats the starting keyword unless
            // the user edits it.
            mEtSearch.setText(bundle.getString("key"));
        }
        mIvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty box only shows a toast; no history is written and no request is sent.
                if (mEtSearch.getText().toString().equals("")){
                    showToast("请输入关键字");
                }else {
                    // First removes any stored entry with the same text, so the save that follows
                    // records the keyword once, as the newest entry.
                    if (DataSupport.findAll(HoistorySearch.class)!=null){
                    String s = mEtSearch.getText().toString();
                    for (int i=0;i<DataSupport.findAll(HoistorySearch.class).size();i++){
                        if (DataSupport.findAll(HoistorySearch.class).get(i).getSearchString().equals(s)){
                            DataSupport.findAll(HoistorySearch.class).get(i).delete();
                        }
                    }
                    HoistorySearch historySearch = new HoistorySearch();
                    historySearch.setSearchString(s);
                    historySearch.save();
                    // Caps the history at six. For example, with six entries stored, the save
                    // makes seven, so the first stored entry is deleted and six remain.
                    if (DataSupport.findAll(HoistorySearch.class).size()>6){
                        DataSupport.findFirst(HoistorySearch.class).delete();
                    }
                }
                    // Repeats the same request as requestData under code 1, so a typed search
                    // refreshes both fragments the same way a search from the extra does.
                    showLoadingContent();
                    Index index = new Index();
                    index.find(1, IndexSearchResultAty.this, mEtSearch.getText().toString(), UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext));
                }

            }
        });
        mRgSort.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Button ids map to the pages in the same order as ids; any other id leaves the
                // page unchanged.
                switch (checkedId) {
                    case R.id.rb_sp:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_sj:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the radio buttons in step when the user swipes; checking a button
                // re-enters onCheckedChanged, which selects the page already shown.
                mRgSort.check(ids[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBaseFgts = new ArrayList<>();
        mBaseFgts.add(new SearchShangPinFgt());
        mBaseFgts.add(new SearchShangJiaFgt());
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        // With only two pages this keeps both fragments alive, so both are subscribed and update
        // when a result is posted.
        mViewPager.setOffscreenPageLimit(2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActionBar.setTitle("搜索");
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                // Both fragments receive the same raw reply: SearchShangPinFgt reads its "goods"
                // array and SearchShangJiaFgt reads its "merchant" array.
                EventBus.getDefault().post(new SearchResultEvent(result));
                break;
        }
        super.onSuccess(result, what);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the fragment instances built in initData instead of creating new ones for
            // each position.
            return mBaseFgts.get(position);
        }

        @Override
        public int getCount() {
            return mBaseFgts.size();
        }
    }
}
