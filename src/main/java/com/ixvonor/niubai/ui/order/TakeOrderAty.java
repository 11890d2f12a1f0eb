/*
 * Shows take-out orders on three swipeable pages, one TakeOrderFgt per page, each given a
 * different "type" argument. The radio group and the ViewPager follow each other both ways:
 * checking a radio button selects its page, and selecting a page checks its button, refreshes that
 * fragment and slides the indicator line under it. initData must fill the fragments list before
 * the pager queries the adapter, because getItem and getCount read that list.
 */
package com.ixvonor.niubai.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.peldevan.android.frame.utils.DensityUtils;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 外卖订单页面
 */
public class TakeOrderAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.radogroup)
    RadioGroup radogroup;
    @Bind(R.id.linery_line)
    LinearLayout lineryLine;
    @Bind(R.id.order_viewpager)
    ViewPager viewPager;

    private List<BaseFgt> fragments;
    private MyPagerAdapter adapter;
    /**
     * Radio button ids in page order. Index i here must match fragment i in the fragments list.
     */
    private int[] ids = { R.id.radobtn_dfk, R.id.radobtn_dpj, R.id.radobtn_ywc };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("外卖订单");
        radogroup.setOnCheckedChangeListener(this);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With a limit of 3, all three pages stay alive, so switching tabs does not recreate
        // fragments.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                radogroup.check(ids[position]);
                // The selected fragment's onResume is called directly so the page reloads each
                // time it is shown.
                fragments.get(position).onResume();
                int width = DensityUtils.getScreenWidth(TakeOrderAty.this);
                // Places the indicator at one third of the screen width per page. Example: on a
                // 1080-pixel screen, page 2 gives 2 * 1080 / 3 = 720.
                lineryLine.setX(position * width / 3);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override public int getLayoutId() {
        return R.layout.take_order_aty;
    }

    /**
     * Arguments are set before the fragments are added, so each page can read its type when it is
     * created. The list order gives the page order.
     */
    @Override public void initData() {
        fragments = new ArrayList<BaseFgt>();
        TakeOrderFgt fgt01 = new TakeOrderFgt();
        Bundle b01 = new Bundle();
        b01.putString("type", "1");
        fgt01.setArguments(b01);
        TakeOrderFgt fgt02 = new TakeOrderFgt();
        Bundle b02 = new Bundle();
        b02.putString("type", "2");
        fgt02.setArguments(b02);
        TakeOrderFgt fgt03 = new TakeOrderFgt();
        Bundle b03 = new Bundle();
        b03.putString("type", "3");
        fgt03.setArguments(b03);
        fragments.add(fgt01);
        fragments.add(fgt02);
        fragments.add(fgt03);
    }

    @Override public void requestData() {

    }

    /**
     * Fragment适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override public int getCount() {
            return fragments.size();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids not listed are ignored. A check that comes from onPageSelected asks for the page
        // that is already showing.
        switch (checkedId) {
        case R.id.radobtn_dfk: // 待付款
            viewPager.setCurrentItem(0);
            break;
        case R.id.radobtn_dpj: // 待评价
            viewPager.setCurrentItem(1);
            break;
        case R.id.radobtn_ywc: // 已完成
            viewPager.setCurrentItem(2);
            break;
        }
    }
}
