/*
 * Shows a pull-to-refresh list of goods that loads more on its own, under a tab header whose text
 * starts as the intent's "title" extra. Tapping the tab drops down a popup of seventeen category
 * labels with the current one checked. onCreate stores the title in type before initPopWindow
 * runs, because the popup picks its checked row from type. onWindowFocusChanged measures the tab
 * and sets paddingLeft, which the popup rows use to indent their labels. Picking a row renames the
 * tab and the action bar, recomputes the padding and makes that row the only selected one.
 */
package com.ixvonor.niubai.ui.index.cate;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.adapter.NewBaseAdapter;
import com.peldevan.android.frame.utils.DensityUtils;
import com.ixvonor.niubai.adapter.IndexCateAdapter;
import com.ixvonor.niubai.domain.GoodInfo;
import com.ixvonor.niubai.domain.SortPopItem;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.util.PtrInitHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity is its own PtrHandler, so mPtrCate calls back into checkCanDoRefresh and
 * onRefreshBegin.
 */
public class IndexCateAty extends BaseAty implements PtrHandler {
    @Bind(R.id.swipe_target)
    ListView               mSwipeTarget;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_cate)
    PtrFrameLayout            mPtrCate;
    @Bind(R.id.tv_tab_01)
    TextView                  mTvTab01;
    private IndexCateAdapter     mAdapter;
    private List<GoodInfo>    mList;
    /**
     * Holds the intent's title. It stays "" when no extras arrive, which matches no category, so
     * no popup row starts selected.
     */
    private String            type   = "";
    private PopupWindow       window;
    /**
     * Width in pixels of the tab view, taken on focus change; it stays 0 until then.
     */
    private int               width;
    /**
     * Left padding for the popup row labels: half of the tab's spare width, minus 4dp.
     */
    private int               paddingLeft;
    /**
     * Created while the activity is constructed, so it posts its delayed load-more work to that
     * thread's looper.
     */
    private Handler           mHandler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.index_cate_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The title extra is both the key for the popup selection and the visible tab and action
        // bar text; mTvTab01 must already be bound here.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            type = b.getString("title", "");
            mTvTab01.setText(b.getString("title"));
            mActionBar.setTitle(b.getString("title"));
        }
        // Must come after type is set, because initPopWindow reads type to mark the starting row.
        initPopWindow();
    }

    @Override
    public void initData() {
        PtrInitHelper.initPtr(this, mPtrCate);
        mPtrCate.setPtrHandler(this);
        mList = new ArrayList<>();
        // Ten placeholder GoodInfo items give the list rows to show.
        for (int i = 0; i < 10; i++) {
            mList.add(new GoodInfo());
        }
        mAdapter = new IndexCateAdapter(this, mList, R.layout.index_cate_lv_item);

        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        // loadMoreFinish(false, true) reports the result as not empty with more to load, so the
        // footer keeps offering another page.
        loadMoreListViewContainer.loadMoreFinish(false, true);

        loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {
                // After 2000 ms it re-arms loading with the same flags and appends mList's
                // contents to the adapter.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreContainer.loadMoreFinish(false, true);
                        mAdapter.addAll(mList);
                    }
                }, 2000);
            }
        });

        mSwipeTarget.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row opens the same detail screen; neither position nor id is passed on.
                startActivity(BusinessDetailAty.class, null);
            }
        });
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Measured here rather than in onCreate, because getWidth returns 0 before layout. This
        // runs on every focus change, so the padding is refreshed each time.
        width = mTvTab01.getWidth();
        Paint paint = new Paint();
        updatePadding();
        Log.i("result", "onWindowFocusChanged");
    }

    private void updatePadding() {
        Rect bounds = new Rect();
        mTvTab01.getPaint().getTextBounds(mTvTab01.getText().toString(), 0, mTvTab01.getText().toString().length(), bounds);
        // Example: a 300px tab with 100px of text and dp2px(4) returning 12 gives (300-100)/2-12 =
        // 88px. Integer division drops any odd half pixel.
        paddingLeft = (width - bounds.width()) / 2 - DensityUtils.dp2px(this, 4);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opens the search screen and still passes the item to the superclass.
        if (item.getItemId() == R.id.menu_search) {
            startActivity(IndexSearchAllAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {

        // Ignores the content argument and checks whether mSwipeTarget itself can be pulled down;
        // a pull starts a refresh only when it can.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(final PtrFrameLayout frame) {
        // Ends the refresh after 1000 ms; refreshComplete has to be called to return the header.
        frame.postDelayed(new Runnable() {

            @Override
            public void run() {
                frame.refreshComplete();

            }
        }, 1000);
    }


    @OnClick({R.id.tv_tab_01})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        // Only the tab id is handled. The popup is anchored below mTvTab01 and is MATCH_PARENT
        // wide.
        switch (v.getId()) {
            case R.id.tv_tab_01:
                window.showAsDropDown(mTvTab01);
                break;
        }
    }

    private void initPopWindow() {
        View pop = LayoutInflater.from(mContext).inflate(R.layout.index_tab_one_pop, null, false);
        // The last argument makes the popup focusable, so it takes input until it is dismissed.
        window = new PopupWindow(pop, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ListView lv_left = pop.findViewById(R.id.lv_tab);
        // v_dismis is a tap-to-close area inside the popup layout.
        View v_dismis = pop.findViewById(R.id.v_dismis);
        v_dismis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Each label's index in this list must equal the cuurPos value that the switch below gives
        // the same label.
        final List<SortPopItem> data = new ArrayList<SortPopItem>();
        data.add(new SortPopItem(false, "全部"));
        data.add(new SortPopItem(false, "美食"));
        data.add(new SortPopItem(false, "商品"));
        data.add(new SortPopItem(false, "外卖"));
        data.add(new SortPopItem(false, "酒店"));
        data.add(new SortPopItem(false, "丽人"));
        data.add(new SortPopItem(false, "地方特产"));
        data.add(new SortPopItem(false, "今日新单"));
        data.add(new SortPopItem(false, "VIP专享"));
        data.add(new SortPopItem(false, "自助餐"));
        data.add(new SortPopItem(false, "休闲娱乐"));
        data.add(new SortPopItem(false, "健身"));
        data.add(new SortPopItem(false, "电影"));
        data.add(new SortPopItem(false, "周边游"));
        data.add(new SortPopItem(false, "汽车"));
        data.add(new SortPopItem(false, "生活服务"));
        data.add(new SortPopItem(false, "婚纱摄影"));
        // -1 means type matched no label, and the second switch then selects nothing. Example:
        // type "外卖" gives cuurPos 3, so data.get(3) starts checked.
        int cuurPos = -1;
        Log.i("result", "type==" + type);
        switch (type) {
            case "全部":
                cuurPos = 0;
                break;
            case "美食":
                cuurPos = 1;
                break;
            case "商品":
                cuurPos = 2;
                break;
            case "外卖":
                cuurPos = 3;
                break;
            case "酒店":
                cuurPos = 4;
                break;
            case "丽人":
                cuurPos = 5;
                break;
            case "地方特产":
                cuurPos = 6;
                break;
            case "今日新单":
                cuurPos = 7;
                break;
            case "VIP专享":
                cuurPos = 8;
                break;
            case "自助餐":
                cuurPos = 9;
                break;
            case "休闲娱乐":
                cuurPos = 10;
                break;
            case "健身":
                cuurPos = 11;
                break;
            case "电影":
                cuurPos = 12;
                break;
            case "周边游":
                cuurPos = 13;
                break;
            case "汽车":
                cuurPos = 14;
                break;
            case "生活服务":
                cuurPos = 15;
                break;
            case "婚纱摄影":
                cuurPos = 16;
                break;
        }
        // Each case selects data.get(cuurPos), so adding a label means extending the list and both
        // switches together.
        switch (cuurPos) {
            case 0:
                data.get(0).setIsSelect(true);
                break;
            case 1:
                data.get(1).setIsSelect(true);
                break;
            case 2:
                data.get(2).setIsSelect(true);
                break;
            case 3:
                data.get(3).setIsSelect(true);
                break;
            case 4:
                data.get(4).setIsSelect(true);
                break;
            case 5:
                data.get(5).setIsSelect(true);
                break;
            case 6:
                data.get(6).setIsSelect(true);
                break;
            case 7:
                data.get(7).setIsSelect(true);
                break;
            case 8:
                data.get(8).setIsSelect(true);
                break;
            case 9:
                data.get(9).setIsSelect(true);
                break;
            case 10:
                data.get(10).setIsSelect(true);
                break;
            case 11:
                data.get(11).setIsSelect(true);
                break;
            case 12:
                data.get(12).setIsSelect(true);
                break;
            case 13:
                data.get(13).setIsSelect(true);
                break;
            case 14:
                data.get(14).setIsSelect(true);
                break;
            case 15:
                data.get(15).setIsSelect(true);
                break;
            case 16:
                data.get(16).setIsSelect(true);
                break;
        }
        // Each row is a RadioButton whose checked state mirrors its item's isSelect flag, so
        // redraws come from the data and not from the button.
        lv_left.setAdapter(new NewBaseAdapter<SortPopItem>(IndexCateAty.this, data, R.layout.index_tab_left_item) {
            @Override
            public void convert(ViewNoHolder holder, final SortPopItem item, final int positon) {
                final RadioButton tv_tab01 = (RadioButton) getView(R.id.tv_tab);
                tv_tab01.setText(item.getName());
                // paddingLeft is read when the row is drawn, so a row uses the value from the
                // latest measurement or selection.
                tv_tab01.setPadding(paddingLeft, 0, 0, 0);
                if (item.isSelect()) {
                    tv_tab01.setChecked(true);
                } else {
                    tv_tab01.setChecked(false);
                }
                tv_tab01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The tab is renamed before updatePadding, so the padding is measured from
                        // the new label's text. The padding is then applied to this button at
                        // once.
                        mTvTab01.setText(data.get(positon).getName());
                        mActionBar.setTitle(data.get(positon).getName());
                        updatePadding();
                        tv_tab01.setPadding(paddingLeft, 0, 0, 0);
                        // Selection is exclusive: the tapped item is set and every other item in
                        // mDatas is cleared, compared by reference. notifyDataSetChanged then
                        // redraws all rows with the new checked state and padding.
                        item.setIsSelect(true);
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (item != mDatas.get(i)) {
                                mDatas.get(i).setIsSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets a tap outside the popup
        // dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

}
