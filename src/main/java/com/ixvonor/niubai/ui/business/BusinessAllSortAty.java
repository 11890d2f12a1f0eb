/*
 * Shows a paged merchant list for one category, with pull-to-refresh, automatic load-more on
 * scroll, a two-level category popup and two sort tabs. Every query goes through
 * Merchant.merchantList with the current parent_id, merchant_type_id, is_distance and is_comment.
 * A page-one reload is tagged what 1 and an appended page is tagged what 2, and onSuccess and
 * onError act on that tag. The fields p and isLoadMoreFinish are shared by every path: each reset
 * sets p to 1 and marks load-more idle, and each successful reply advances p. The popup is built
 * once, from merchant_type_list in the first successful page-one reply.
 */
package com.ixvonor.niubai.ui.business;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.peldevan.android.frame.adapter.NewBaseAdapter;
import com.peldevan.android.frame.utils.DensityUtils;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.adapter.BusinessAdapter;
import com.ixvonor.niubai.domain.BusinessInfo;
import com.ixvonor.niubai.domain.BusinessType;
import com.ixvonor.niubai.domain.BusinessTypeChild;
import com.ixvonor.niubai.http.Merchant;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.ui.mine.TradeLeadsAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家 全部分类页面
 */
public class BusinessAllSortAty extends BaseAty implements
        LoadMoreHandler, PtrHandler {

    @Bind(R.id.swipe_target)
    ListView mSwipeTarget;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer mLoadMoreContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout mFrameLayout;
    @Bind(R.id.tv_tab_01)
    TextView mTvTab01;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;

    /**
     * Created on the first page-one reply; later page-one replies reuse it and swap its rows in
     * place.
     */
    private BusinessAdapter mAdapter;
    /**
     * Only the sort tabs set these two; one tab sets is_distance to "1" and clears is_comment, the
     * other does the reverse, and both start null.
     */
    private String is_distance = null;
    private String is_comment = null;
    /**
     * Start from the intent extras and are then changed by picks in the category popup.
     */
    private String parent_id = null;
    private String merchant_type_id = null;
    /**
     * Next page to request on load-more; each successful reply of either kind increments it.
     * Example: a reset sets 1, the page-one reply makes it 2, load-more sends "2", and that reply
     * makes it 3.
     */
    int p = 1;
    /**
     * True when no load-more is in flight. onLoadMore clears it before sending what 2, and every
     * reset sets it back to true, which also makes a late what 2 reply be dropped.
     */
    boolean isLoadMoreFinish = true;

    @Override
    public int getLayoutId() {
        return R.layout.business_all_sort_list_layout;
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        // The page argument is the literal "1", and p needs no reset here because it starts at 1.
        showLoadingContent();
        Merchant merchant = new Merchant();
        merchant.merchantList(1, this, UserManger.getAddress(mContext), parent_id,
                merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mActionBar.setTitle(getIntent().getExtras().getString("title"));
        // The tab label shares the title text; its measured width later drives the padding of the
        // popup items.
        mTvTab01.setText(getIntent().getExtras().getString("title"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_search) {
            startActivity(IndexSearchAllAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initData() {
        setAppThemeSpace(R.dimen.y40);
        parent_id = getIntent().getExtras().getString("parent_id");
        merchant_type_id = getIntent().getExtras().getString("merchant_type_id");
        // The category ids must be read from the extras here because every later request sends
        // them.
        PtrInitHelper.initPtr(this, mFrameLayout);
        mFrameLayout.setPtrHandler(this);
        mLoadMoreContainer.useDefaultFooter();
        mLoadMoreContainer.setAutoLoadMore(true);
        // loadMoreFinish(false, true) marks the list as not empty and with more to load, so the
        // footer calls onLoadMore on reaching the end; each reset below repeats this call.
        mLoadMoreContainer.loadMoreFinish(false, true);
        mLoadMoreContainer.setLoadMoreHandler(this);
        // Pauses Universal Image Loader while the list scrolls and while it flings, matching the
        // two true flags.
        mLoadMoreContainer.setOnScrollListener(new PauseOnScrollListener(
                ImageLoaderHelper.getImageLoaderHelper().getImageLoader(), true, true));
        ViewTreeObserver observer = mTvTab01.getViewTreeObserver();
        // The tab's width is known only after layout, so it is captured on the first pre-draw;
        // isMeasured stops later pre-draws from redoing it, and returning true lets drawing go on.
        observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (!isMeasured) {
                    width = mTvTab01.getWidth();
                    updatePadding();
                    isMeasured = true;
                }
                return true;
            }
        });
    }

    /**
     * Holds the category list after initAdapter has added its "全部" entries, so a right-side click
     * can reset selection across every category.
     */
    List<BusinessType> mList;
    private NewBaseAdapter<BusinessType> mLeftAdapter;
    private NewBaseAdapter<BusinessTypeChild> mRightAdapter;

    /**
     * Prepends a "全部" child to each category, carrying the parent's id and name, then prepends a
     * top-level "全部" entry with a null id and no children, and builds both adapters on that
     * changed list. Example: [A, B] becomes [全部, A(全部, …), B(全部, …)].
     */
    private void initAdapter(List<BusinessType> list) {
        for (int i = 0; i < list.size(); i++) {
            BusinessTypeChild t = new BusinessTypeChild();
            // Each added child starts selected, so a category opened for the first time shows its
            // "全部" row checked.
            t.setIsSelect(true);
            t.setMerchant_type_name("全部");
            t.setParent_id(list.get(i).getFir_mer_type());
            t.setPrient_type_name(list.get(i).getMerchant_type_name());
            list.get(i).getChild_merchant_type().add(0, t);
        }
        BusinessType t = new BusinessType();
        t.setFir_mer_type(null);
        t.setMerchant_type_name("全部");
        t.setIsSelect(true);
        t.setChild_merchant_type(new ArrayList<BusinessTypeChild>());
        list.add(0, t);

        mLeftAdapter = new NewBaseAdapter<BusinessType>(mContext, list, R.layout.business_tab_left_item) {

            @Override
            public void convert(ViewNoHolder holder, final BusinessType item, int positon) {
                RadioButton tv_tab01 = (RadioButton) getView(R.id.tv_tab);
                tv_tab01.setText(item.getMerchant_type_name());
                // paddingLeft comes from updatePadding and is read on each convert, so rows drawn
                // after a label change pick up the new value.
                tv_tab01.setPadding(paddingLeft, 0, 0, 0);
                if (item.isSelect()) {
                    tv_tab01.setChecked(true);
                } else {
                    tv_tab01.setChecked(false);
                }
                tv_tab01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single selection: the clicked item is marked, every other item in this
                        // adapter's data is cleared, and the list redraws.
                        item.setIsSelect(true);
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (item != mDatas.get(i)) {
                                mDatas.get(i).setIsSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                        // Clears the clicked category's child selections, including its own "全部"
                        // row.
                        for (int i = 0; i < item.getChild_merchant_type().size(); i++) {
                            item.getChild_merchant_type().get(i).setIsSelect(false);
                        }
                        // The top-level "全部" drops both category filters, hides the right list,
                        // closes the popup and reloads from page one. Any other category only
                        // shows its children on the right, and no request is sent until a child is
                        // picked.
                        if (item.getMerchant_type_name().equals("全部")) {
                            mTvTab01.setText("全部");
                            mActionBar.setTitle("全部");
                            merchant_type_id = null;
                            parent_id = null;
                            lv_right.setVisibility(View.GONE);
                            window.dismiss();
                            p = 1;
                            isLoadMoreFinish = true;
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            showLoadingContent();
                            Merchant merchant = new Merchant();
                            merchant.merchantList(1, BusinessAllSortAty.this, UserManger.getAddress(mContext), parent_id,
                                    merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
                        } else {
                            // parent_id is set before any child is picked, so the request made on
                            // a later child pick carries it.
                            parent_id = item.getFir_mer_type();
                            lv_right.setVisibility(View.VISIBLE);
                            mRightAdapter.updateAll(item.getChild_merchant_type());
                        }
                    }
                });
            }

        };
        // Index 1 is the first real category, because index 0 is the added top-level entry with no
        // children; it exists only when the reply held at least one category.
        mRightAdapter = new NewBaseAdapter<BusinessTypeChild>(mContext, list.get(1).getChild_merchant_type(), R.layout.business_tab_right_item) {

            @Override
            public void convert(ViewNoHolder holder, final BusinessTypeChild item, int positon) {
                RadioButton tv_tab01 = (RadioButton) getView(R.id.tv_tab);
                tv_tab01.setText(item.getMerchant_type_name());
                tv_tab01.setPadding(paddingLeft, 0, 0, 0);
                if (item.isSelect()) {
                    tv_tab01.setChecked(true);
                } else {
                    tv_tab01.setChecked(false);
                }
                tv_tab01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsSelect(true);
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (item != mDatas.get(i)) {
                                mDatas.get(i).setIsSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                        // A child "全部" keeps parent_id and drops merchant_type_id, so the results
                        // cover the whole parent category, and the label shows the parent's name.
                        if (item.getMerchant_type_name().equals("全部")) {
                            mTvTab01.setText(item.getPrient_type_name());
                            mActionBar.setTitle(item.getPrient_type_name());
                            merchant_type_id = null;
                        } else {
                            // A child with this id opens TradeLeadsAty with isMy false instead of
                            // filtering. The list is then reset as if the top-level "全部" had been
                            // picked, and the return skips the shared reload below.
                            if (item.getSec_mer_type().equals("15")) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isMy", false);
                                ((BaseAty) mContext).startActivity(TradeLeadsAty.class, bundle);

                                window.dismiss();
                                // Index 0 is the top-level "全部", which becomes selected; every
                                // other category and all of its children are cleared.
                                for (int i = 0; i < mList.size(); i++) {
                                    if (i == 0) {
                                        mList.get(i).setIsSelect(true);
                                    } else {
                                        mList.get(i).setIsSelect(false);
                                        for (int j = 0; j < mList.get(i).getChild_merchant_type().size(); j++) {
                                            mList.get(i).getChild_merchant_type().get(j).setIsSelect(false);
                                        }
                                    }
                                }
                                mLeftAdapter.notifyDataSetChanged();
                                mRightAdapter.notifyDataSetChanged();

                                mTvTab01.setText("全部");
                                mActionBar.setTitle("全部");
                                merchant_type_id = null;
                                parent_id = null;
                                lv_right.setVisibility(View.GONE);
                                p = 1;
                                isLoadMoreFinish = true;
                                mLoadMoreContainer.loadMoreFinish(false, true);
                                Merchant merchant = new Merchant();
                                merchant.merchantList(1, BusinessAllSortAty.this, UserManger.getAddress(mContext), parent_id,
                                        merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
                                return;
                            }
                            merchant_type_id = item.getSec_mer_type();
                            mTvTab01.setText(item.getMerchant_type_name());
                            mActionBar.setTitle(item.getMerchant_type_name());
                        }
                        // The label text has just changed, so paddingLeft is recomputed from the
                        // new text before the popup rows are redrawn.
                        updatePadding();
                        p = 1;
                        isLoadMoreFinish = true;
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        window.dismiss();
                        showLoadingContent();
                        Merchant merchant = new Merchant();
                        merchant.merchantList(1, BusinessAllSortAty.this, UserManger.getAddress(mContext), parent_id,
                                merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
                    }
                });
            }

        };
    }

    private int width;
    private int paddingLeft;

    /**
     * Centres the label text within the measured tab width, less 4dp. Example: width 300 px, text
     * 120 px, 4dp = 8 px gives (300 − 120) / 2 − 8 = 82. Before the first pre-draw width is 0, so
     * the result is negative.
     */
    private void updatePadding() {
        Rect bound = new Rect();
        mTvTab01.getPaint().getTextBounds(mTvTab01.getText().toString(), 0, mTvTab01.getText().toString().length(), bound);
        paddingLeft = (width - bound.width()) / 2 - DensityUtils.dp2px(mContext, 4);
    }

    boolean isMeasured = false;
    private PopupWindow window;
    ListView lv_left;
    ListView lv_right;

    /**
     * Called only from the first page-one reply, so the popup and both adapters are created once.
     */
    private void initPopWindow(List<BusinessType> list) {
        mList = list;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.index_tab_two_pop, null, false);
        window = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        lv_left = contentView.findViewById(R.id.lv_tab1);
        lv_right = contentView.findViewById(R.id.lv_tab2);
        LinearLayout linearLayou = contentView.findViewById(R.id.ll_tab);
        View view = contentView.findViewById(R.id.v_dismis);
        // Tapping the v_dismis area or the ll_tab container closes the popup.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        linearLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        initAdapter(list);
        lv_left.setAdapter(mLeftAdapter);
        lv_right.setAdapter(mRightAdapter);


        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // setOutsideTouchable needs a background to take effect; an empty BitmapDrawable supplies
        // one without drawing anything.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    @OnClick({R.id.tv_tab_01, R.id.tv_tab_02, R.id.tv_tab_03})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_tab_01:
                // window stays null until the first page-one reply, so tapping the tab before then
                // does nothing.
                if (window != null) {
                    window.showAsDropDown(mTvTab01);
                }
                break;
            case R.id.tv_tab_02:
                // The two sorts are exclusive: picking one clears the other, then the list
                // restarts from page one with the load-more footer re-enabled.
                is_distance = "1";
                is_comment = null;
                p = 1;
                isLoadMoreFinish = true;
                mLoadMoreContainer.loadMoreFinish(false, true);
                showLoadingContent();
                Merchant merchant = new Merchant();
                merchant.merchantList(1, this, UserManger.getAddress(mContext), parent_id,
                        merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
                break;
            case R.id.tv_tab_03:
                is_distance = null;
                is_comment = "1";
                showLoadingContent();
                Merchant mer = new Merchant();
                p = 1;
                isLoadMoreFinish = true;
                mLoadMoreContainer.loadMoreFinish(false, true);
                mer.merchantList(1, this, UserManger.getAddress(mContext), parent_id,
                        merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
                break;
        }
    }

    @Override
    public void initListener() {
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are BusinessInfo objects from mAdapter, so the cast matches what onSuccess
                // loads.
                BusinessInfo model = (BusinessInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                // Merchants whose first-level type is "57" open a different detail screen keyed by
                // "id"; all others use "Merchant_id".
                if (model.getFir_mer_type().equals("57")) {
                    // 酒店详情
                    bundle.putString("id", model.getMerchant_id());
                    BusinessAllSortAty.this.startActivity(IndexHotelDatialAty.class, bundle);
                } else {
                    // 商家详情
                    bundle.putString("Merchant_id", model.getMerchant_id());
                    BusinessAllSortAty.this.startActivity(BusinessDetailAty.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Pull-down is checked against mSwipeTarget rather than the content view passed in, so
        // refresh starts only when the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSwipeTarget, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        //刷新商家列表
        p = 1;
        // Refresh resets paging the same way a filter change does, then reloads page one.
        isLoadMoreFinish = true;
        mLoadMoreContainer.loadMoreFinish(false, true);
        Merchant merchant = new Merchant();
        merchant.merchantList(1, this, UserManger.getAddress(mContext), parent_id,
                merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), "1");
    }

    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        // mFrameLayout is null once the binder's unbind has run; otherwise the refresh header
        // stops and the footer is marked as having no more to load.
        if (mFrameLayout != null) {
            mFrameLayout.refreshComplete();
            mLoadMoreContainer.loadMoreFinish(false, false);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // what 1 replaces the list and what 2 appends a page.
        switch (what) {
            case 1:
                //商家列表
                List<BusinessInfo> list = AppJsonUtil.getArrayList(result, "merchant", BusinessInfo.class);
                // Rows are swapped inside the existing adapter, so the ListView keeps the same
                // adapter across reloads.
                if (null != mAdapter) {
                    mAdapter.removeAll();
                    mAdapter.addAll(list);
                } else {
                    mAdapter = new BusinessAdapter(mContext, list, R.layout.index_cate_lv_item);
                    mSwipeTarget.setAdapter(mAdapter);
                    // Because this runs only with the first adapter, categories are read from the
                    // first page-one reply and never again.
                    initPopWindow(AppJsonUtil.getArrayList(result, "merchant_type_list", BusinessType.class));
                }
                mFrameLayout.refreshComplete();
                // An empty first page shows the empty view and turns the load-more footer off;
                // otherwise the list returns and the footer is re-enabled.
                if (mAdapter.getCount() == 0) {
                    mSwipeTarget.setVisibility(View.GONE);
                    mLlEmpty.setVisibility(View.VISIBLE);
                    mLoadMoreContainer.loadMoreFinish(false, false);
                } else {
                    mSwipeTarget.setVisibility(View.VISIBLE);
                    mLlEmpty.setVisibility(View.GONE);
                    mLoadMoreContainer.loadMoreFinish(false, true);
                }

                // After a page-one reply p is 2, the page that the next load-more will request.
                p++;
                break;
            case 2:
                // A reset since this load-more was sent makes its rows belong to the old list.
                if (isLoadMoreFinish) {
                    break;
                }
                List<BusinessInfo> list1 = AppJsonUtil.getArrayList(result, "merchant", BusinessInfo.class);
                mAdapter.addAll(list1);
                // Marks load-more idle again so onLoadMore can send the next page.
                isLoadMoreFinish = true;
                if (null != mLoadMoreContainer) {
                    // An empty page means the end of the list, so the footer stops asking for
                    // more.
                    if (list1.size() > 0) {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    }
                }

                p++;
                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {

        // A failed page-one load clears the shown rows and shows the empty view, while a failed
        // load-more keeps the rows already shown.
        if (what == 1) {
            if (mAdapter != null) {
                mAdapter.removeAll();
                mSwipeTarget.setVisibility(View.GONE);
                mLlEmpty.setVisibility(View.VISIBLE);
            }
        }
        // Both failure kinds stop the refresh header and turn the footer off.
        if (mFrameLayout != null) {
            mFrameLayout.refreshComplete();
            mLoadMoreContainer.loadMoreFinish(false, false);
        }
        super.onError(error, what);
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Only one load-more request is in flight at a time; p goes out as a string and is
        // advanced only when the reply arrives.
        if (isLoadMoreFinish) {
            isLoadMoreFinish = false;
            Merchant merchant = new Merchant();
            merchant.merchantList(2, this, UserManger.getAddress(mContext), parent_id,
                    merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(mContext), UserManger.getBaiDuLat(mContext), p + "");
        }
    }
}
