/*
 * Shows product orders on five pages, one for each button of a radio group, and keeps the checked
 * button, the pager and a sliding underline in step. initData builds five GoodOrderFgt pages whose
 * "type" argument runs from "1" to "5". The pager adapter serves them by index, so fragments must
 * be filled before the pager asks for items. Checking a button moves the pager. Selecting a page
 * checks the matching button, moves the line and calls that page's onResume. ids and fragments
 * must stay in the same order.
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

public class GoodOrderAty extends BaseAty implements RadioGroup.OnCheckedChangeListener{

    @Bind(R.id.radogroup)
    RadioGroup radogroup;
    @Bind(R.id.linery_line)
    LinearLayout lineryLine;
    @Bind(R.id.order_viewpager)
    ViewPager viewPager;
    private List<BaseFgt> fragments;
    private MyPagerAdapter adapter;
    /**
     * Button ids in page order: ids[i] is the button for fragments.get(i), and onCheckedChanged
     * maps each id back to that index.
     */
    private int[] ids=new int[]{R.id.radobtn_all,R.id.radobtn_dfk,R.id.radobtn_djy,R.id.radobtn_dpj,R.id.radobtn_ywc};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("商品订单");
        radogroup.setOnCheckedChangeListener(this);

        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With five pages, a limit of 4 keeps every page alive once created, so changing tabs does
        // not rebuild any page's view.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // check() triggers onCheckedChanged, which sets the same index on the pager. The
                // pager is already there, so no second page change follows.
                radogroup.check(ids[position]);
                // Calls onResume on the selected page directly, so it runs its resume step each
                // time it is shown.
                fragments.get(position).onResume();
                int screenWidth = DensityUtils.getScreenWidth(GoodOrderAty.this);
                // Each button covers a fifth of the screen, so the line moves in steps of
                // screenWidth/5: on a 1080 px screen, page 3 puts it at 216 * 3 = 648. Integer
                // division drops any remainder before the multiply.
                lineryLine.setX(screenWidth/ 5 * position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.good_order_aty;
    }

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        GoodOrderFgt good0 = new GoodOrderFgt();
        // A new Bundle is made for each page so no two pages share one arguments object. Type "1"
        // through "5" follows button order.
        Bundle b=new Bundle();
        b.putString("type","1");
        good0.setArguments(b);
        GoodOrderFgt good1 = new GoodOrderFgt();
        b=new Bundle();
        b.putString("type", "2");
        good1.setArguments(b);
        GoodOrderFgt good2 = new GoodOrderFgt();
        b=new Bundle();
        b.putString("type", "3");
        good2.setArguments(b);
        GoodOrderFgt good3 = new GoodOrderFgt();
        b=new Bundle();
        b.putString("type", "4");
        good3.setArguments(b);
        GoodOrderFgt good4 = new GoodOrderFgt();
        b=new Bundle();
        b.putString("type", "5");
        good4.setArguments(b);
        fragments.add(good0);
        fragments.add(good1);
        fragments.add(good2);
        fragments.add(good3);
        fragments.add(good4);
    }

    @Override
    public void requestData() {

    }

    /**
     * Serves pages straight from fragments, so their count and order come from initData.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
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
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button id to its page index, the reverse of ids. An unknown id leaves the
        // pager where it is.
        switch(checkedId){
            case R.id.radobtn_all:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radobtn_dfk:
                viewPager.setCurrentItem(1);
                break;
            case R.id.radobtn_djy:
                viewPager.setCurrentItem(2);
                break;
            case R.id.radobtn_dpj:
                viewPager.setCurrentItem(3);
                break;
            case R.id.radobtn_ywc:
                viewPager.setCurrentItem(4);
                break;
        }
    }
}
