/*
 * Shows two pages of trade leads in a ViewPager, one TradeLeadsFgt with "type" "1" and one with
 * "2", and keeps the pager in step with a two-button radio group and a sliding indicator line.
 * Tapping a radio button changes the page and records the current type. Swiping checks the
 * matching button and moves the line. The pager's adapter serves the fragments list built in
 * initData, so that list must exist before the pager asks for pages. The "isMy" extra picks the
 * menu: edit opens PublishMessageAty with the current type, and search opens IndexSearchAllAty.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.peldevan.android.frame.utils.DensityUtils;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;

import java.util.ArrayList;
import java.util.List;

public class TradeLeadsAty extends BaseAty implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.radogroup)
    RadioGroup radogroup;
    @Bind(R.id.linery_line)
    LinearLayout lineryLine;


    private List<BaseFgt> fragments;
    private MyPagerAdapter adapter;
    /**
     * Radio button ids indexed by page position, so page 0 is tv_left and page 1 is tv_right; this
     * order must match the fragments list.
     */
    private int[] ids = {R.id.tv_left, R.id.tv_right};

    /**
     * Type of the page the user last picked by button, either "1" or "2"; the edit item passes it
     * to PublishMessageAty.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("供应信息");

        radogroup.setOnCheckedChangeListener(this);
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either
        // fragment's view.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which also updates type and asks the
                // pager for the page it is already on.
                radogroup.check(ids[position]);
                int width = DensityUtils.getScreenWidth(TradeLeadsAty.this);
                // The line moves half the screen width per page; on a 1080-pixel-wide screen, page
                // 1 gives 1 * 1080 / 2 = 540.
                lineryLine.setX(position * width / 2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.trade_leads_aty;
    }

    @Override
    public void initData() {
        // Both fragments get the same isMy flag, which defaults to true when the extra is absent;
        // only their type differs.
        fragments = new ArrayList<>();
        TradeLeadsFgt fgt01 = new TradeLeadsFgt();
        Bundle b01 = new Bundle();
        b01.putString("type", "1");
        b01.putBoolean("isMy", getIntent().getExtras().getBoolean("isMy", true));
        fgt01.setArguments(b01);

        TradeLeadsFgt fgt02 = new TradeLeadsFgt();
        Bundle b02 = new Bundle();
        b02.putString("type", "2");
        b02.putBoolean("isMy", getIntent().getExtras().getBoolean("isMy", true));
        fgt02.setArguments(b02);

        fragments.add(fgt01);
        fragments.add(fgt02);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the two tabs is ignored, which leaves type and the page unchanged.
        switch (checkedId) {
            case R.id.tv_left:
                type = "1";
                viewPager.setCurrentItem(0);
                break;
            case R.id.tv_right:
                type = "2";
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getIntent().getExtras().getBoolean("isMy", true)) {
            getMenuInflater().inflate(R.menu.menu_edit, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_search, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            startActivity(IndexSearchAllAty.class, null);
        } else if (item.getItemId() == R.id.menu_edit) {
            Bundle bundle = new Bundle();
            bundle.putString("type",type);
            startActivity(PublishMessageAty.class, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves pages straight from the fragments list, so page order and count follow that list.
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
}
