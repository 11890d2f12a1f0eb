/*
 * Shows a grid of circle members, with a share menu in the action bar. initData builds the member
 * list, and onCreate then wraps it in a CircleMemberAdapter using the circle_member_item layout
 * and attaches the adapter to the bound grid. requestData loads nothing, so the grid shows only
 * the entries that initData adds.
 */
package com.ixvonor.niubai.ui.circle;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.GridView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.CircleMemberAdapter;
import com.ixvonor.niubai.domain.CircleMember;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

import java.util.ArrayList;
import java.util.List;

public class MineCircleDetailsAty extends BaseAty {
    @Bind(R.id.circle_gridview)
    GridView circleGridview;

    private CircleMemberAdapter adapter;
    /**
     * The adapter is built from this list in onCreate, so initData must have filled it by then or
     * the adapter gets null.
     */
    private List<CircleMember> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的圈子");
        // The activity is passed both as the context and as the final argument.
        adapter = new CircleMemberAdapter(this, list, R.layout.circle_member_item,this);
        circleGridview.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_share, menu);
        // Adds the menu_share items and then returns whatever the base class decides about showing
        // the menu.
        return super.onCreateOptionsMenu(menu);
    }

    /***
     * 选中菜单
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.circle_details_aty;
    }

    @Override
    public void initData() {
        // Ten CircleMember objects built with the default constructor, so the grid shows ten items
        // with whatever default values that constructor sets.
        list = new ArrayList<>();
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
        list.add(new CircleMember());
    }

    @Override
    public void requestData() {

    }
}
