/*
 * Builds the one-yuan snatch home screen: a scrolling notice bar, three buttons that lead to other
 * screens, and four UnitarySnatchFgt tabs in a ViewPager. initData creates one fragment per sort
 * type in the same order as the titles list, and MypagerAdapter serves both lists by position.
 * intoActivity receives action-0 responses and shows them as notices.
 */
package com.ixvonor.niubai.ui.snatch;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.activity.BaseFragment;
import com.peldevan.android.frame.utils.ListUtils;
import com.ixvonor.niubai.adapter.NoticeAdapter;
import com.ixvonor.niubai.domain.NoticeInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

public class UnitaryIndexAty extends BaseAty {

    @Bind(R.id.notice_view)
    NoticeView noticeView;
    @Bind(R.id.fbtn_share)
    TextView fbtnShare;
    @Bind(R.id.fbtn_participation)
    TextView fbtnParticipation;
    @Bind(R.id.fbtn_histyory)
    TextView fbtnHistyory;
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;



    /**
     * fragments and titles are filled in matching order, so position i of one corresponds to
     * position i of the other; the adapter reads both by the same index.
     */
    private List<BaseFragment> fragments;
    private List<String> titles;
    private List<NoticeInfo> noticeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("一元夺宝");
    }

    @Override
    public int getLayoutId() {
        return R.layout.snatch_unitary_index_aty;
    }

    @Override
    public void initData() {
        noticeList = new ArrayList<>();
        fragments = new ArrayList<>();
        // 1是热门，2为新产品，3为价格最高，4为价格最低
        for (int i = 1; i <= 4; i++) {
            // Each fragment gets its sort type as the string "1" to "4" under the key "type". i =
            // 1 gives "1", which matches the first title.
            Bundle buldel = new Bundle();
            buldel.putString("type", "" + i);
            UnitarySnatchFgt snatchFrgt = new UnitarySnatchFgt();
            snatchFrgt.setArguments(buldel);
            fragments.add(snatchFrgt);
        }

        titles = new ArrayList<>();
        titles.add("热门");
        titles.add("最新");
        titles.add("价值最高");
        titles.add("价值最低");

        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setTag(title));
        }

        MypagerAdapter mypagerAdapter = new MypagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mypagerAdapter);
        // With four pages, a limit of 4 keeps every tab's fragment alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(4);
        // Once linked, the tabs follow the pager, and their labels come from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.fbtn_share, R.id.fbtn_participation, R.id.fbtn_histyory})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_share:
              startActivity(SnatchShareAllAty.class,null);
                break;
            case R.id.fbtn_participation:
                // Viewing the user's own participations requires a login; otherwise the login
                // screen opens.
                if(!UserManger.isLogin(this)){
                    startActivity(LoginAty.class,null);
                }else{
                    startActivity(MyJoinAty.class,null);
                }

                break;
            case R.id.fbtn_histyory:
                startActivity(JoinAllAty.class,null);
                break;
        }

    }

    @Override
    public void intoActivity(Object response, int action) {
        super.intoActivity(response, action);

        // noticeList is reassigned to the response below, so whether a later action-0 response
        // replaces the notices depends on what the ListUtils.isEmpty check returns for it. The
        // response is cast without a type check, so it has to be a list of NoticeInfo.
        if (action == 0 && ListUtils.isEmpty(noticeList)) {
            noticeList = (List<NoticeInfo>) response;
            // The notice view is stopped before its adapter is swapped, then restarted with the
            // new entries.
            noticeView.stop();
            noticeView.setAdapter(new NoticeAdapter(noticeList, UnitaryIndexAty.this));
            noticeView.start();
        }

    }

    /**
     * Serves the fragments prebuilt in initData, never building them here; positions run from 0 to
     * fragments.size() - 1.
     */
    private class MypagerAdapter extends FragmentPagerAdapter {
        public MypagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
