/*
 * Runs the home screen list: a pull-to-refresh frame wraps a load-more list whose header holds a
 * banner, a category pager, prize and group-buy summaries and three sort/filter tabs, with a
 * second set of tabs in mInvis shown once the header scrolls away. Every query sends the shared
 * state p, parent_id, merchant_type_id, is_distance and is_comment. The requests here pass 1 for a
 * fresh first page and 2 for the next page, and onSuccess handles what 1 as a full reload and what
 * 2 as an appended page. A full reload also rebuilds the filter popup and may open one hint
 * dialog.
 */
package com.ixvonor.niubai.ui.index;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.peldevan.android.frame.adapter.NewBaseAdapter;
import com.peldevan.android.frame.utils.DensityUtils;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.peldevan.android.frame.view.gradview.GridViewForScrolview;
import com.ixvonor.niubai.adapter.IndexNewAdapter;
import com.ixvonor.niubai.adapter.SnatchAdapter;
import com.ixvonor.niubai.domain.AdvertInfo;
import com.ixvonor.niubai.domain.BusinessInfo;
import com.ixvonor.niubai.domain.BusinessType;
import com.ixvonor.niubai.domain.BusinessTypeChild;
import com.ixvonor.niubai.domain.IndexResultInfo;
import com.ixvonor.niubai.domain.SnatchInfo;
import com.ixvonor.niubai.event.SortEvevt;
import com.ixvonor.niubai.http.Gift;
import com.ixvonor.niubai.http.Index;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessDetailAty;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.mine.MessageDetailsAty;
import com.ixvonor.niubai.ui.mine.MineMessageAty;
import com.ixvonor.niubai.ui.mine.TradeLeadsAty;
import com.ixvonor.niubai.ui.snatch.SnatchDetailsAty;
import com.ixvonor.niubai.ui.snatch.SnatchPrizeAty;
import com.ixvonor.niubai.ui.snatch.UnitaryIndexAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.MyLocationUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.UrlImageHolderView;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class IndexFgt extends BaseFgt implements LoadMoreHandler, PtrHandler {
    /**
     * A blank view the size of the whole screen. onSuccess attaches it as a list footer only when
     * a reload returns no merchants, which gives the list a screen of extra scrollable height.
     */
    private View footerView;

    private ConvenientBanner mb_title;// 顶部新闻滚动条
    ImageView mIvJiangJing;// 奖金
    /**
     * Category pager whose pages are the fragments in mFragments, created once by the first full
     * reply.
     */
    private ViewPager mb_sort;
    /**
     * Hint dialog built by showHintDialog or its helpers. Nothing sets it back to null, so the
     * dialog == null check lets at most one hint appear per fragment instance.
     */
    private NiftyDialogBuilder dialog;
    /**
     * Banner image URLs, refilled from advert_list on each full reload. Index i matches
     * advert_list entry i, which the banner click handler reads.
     */
    private List<String> mBannerImages;

    @Bind(R.id.ptr_frame)
    PtrFrameLayout mFrameLayout;
    @Bind(R.id.lv_index)
    ListView mLvIndex;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_message)
    ImageView mIvMessage;
    @Bind(R.id.load_more_grad_view_container)
    LoadMoreListViewContainer mLoadMoreContainer;
    GridViewForScrolview mGridViewForScrolview;
    /**
     * Copies of the three tabs inside the list header. The bound fields with a trailing underscore
     * use the same ids but resolve in the fragment layout, because the header is inflated
     * separately and looked up on its own.
     */
    TextView mTvTab01, mTvTab02, mTvTab03;
    /**
     * The popup's two columns: top-level types on the left and the chosen type's children on the
     * right.
     */
    ListView lv_left, lv_right;
    @Bind(R.id.tv_tab_01)
    TextView mTvTab01_;
    @Bind(R.id.tv_tab_02)
    TextView mTvTab02_;
    @Bind(R.id.tv_tab_03)
    TextView mTvTab03_;
    @Bind(R.id.invis)
    LinearLayout mInvis;
    /**
     * Left and right adapters for the popup, recreated by initAdapter on every full reload.
     */
    private NewBaseAdapter<BusinessType> mLeftAdapter;
    private NewBaseAdapter<BusinessTypeChild> mRightAdapter;
    /**
     * The same list object passed to initAdapter, including the leading 全部 entry inserted there,
     * so index 0 is always that entry.
     */
    private List<BusinessType> mList;
    private PopupWindow window;
    private RadioGroup mRadioGroup;
    /**
     * Indicator radio buttons indexed by pager position. Only positions 0 and 1 exist, which
     * matches the one or two sort fragments created in onSuccess.
     */
    private int[] ids = new int[]{R.id.rb_left, R.id.rb_right};
    private TextView mTvJiangJing, mTvPersonNumber, tv_yiyuan, tv_good_num;
    private RelativeLayout mRlYiYuan;
    private ImageView iv_yiyuan;
    private SnatchAdapter mSnatchAdapter;
    private IndexNewAdapter mGoodAdapter;
    /**
     * Next page to request. Every filter change, refresh and address change resets it to 1, and
     * each successful reply increments it. After a reload that fetched page 1 it is 2, so the next
     * load-more asks for page 2.
     */
    int p = 1;
    private IndexResultInfo resultInfo;
    private List<Fragment> mFragments;
    /**
     * True when no load-more is in flight. onLoadMore sets it false before sending and the append
     * reply sets it back. Resets also set it true, which makes onSuccess drop an append reply that
     * arrives late.
     */
    boolean isLoadMoreFinish = true;
    /**
     * Filter state sent with every query; all four start null. The sort tabs keep is_distance and
     * is_comment exclusive by setting one to "1" and the other to null.
     */
    private String is_distance = null, is_comment = null, parent_id = null, merchant_type_id = null;
    /**
     * Left padding for popup rows, computed by updatePadding so that row text lines up with the
     * tab's centred text.
     */
    private int paddingLeft;
    /**
     * Guards the one-time width measurement in the pre-draw listener.
     */
    boolean isMeasured = false;
    /**
     * Measured pixel width of the header's first tab; it stays 0 until the first pre-draw.
     */
    private int width;
    /**
     * The pager fragments are built only on the first full reply. Later reloads reuse them and
     * refresh their content through the posted SortEvevt.
     */
    boolean isFirst = true;

    @Override
    public int getLayoutResId() {
        return R.layout.index_fgt;
    }

    /**
     * Only prepares the footer here; the list, header and adapters are set up in initData.
     */
    @Override
    public void initViews() {
        SetAppThemeSpace(R.dimen.y60);
        // Layout params are AbsListView params because the view is added to a ListView as a
        // footer.
        footerView = new View(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                DensityUtils.getScreenWidth(getContext()), DensityUtils.getScreenHeight(getContext()));
        footerView.setLayoutParams(params);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }


    /**
     * Wires the refresh frame, load-more container, list header, tab and popup listeners, location
     * lookup and empty adapters. The replies handled in onSuccess fill these views, so they have
     * to exist first.
     */
    @Override
    public void initData() {
        // The refresh frame calls checkCanDoRefresh and onRefreshBegin on this fragment.
        PtrInitHelper.initPtr(getActivity(), mFrameLayout);
        mFrameLayout.setPtrHandler(this);
        mLoadMoreContainer.useDefaultFooter();
        // With auto load-more on, the container calls onLoadMore when the list scrolls near its
        // end.
        mLoadMoreContainer.setAutoLoadMore(true);
        // The arguments are (emptyResult, hasMore). Passing (false, true) arms the footer to load
        // more before any data arrives.
        mLoadMoreContainer.loadMoreFinish(false, true);
        mLoadMoreContainer.setLoadMoreHandler(this);
        AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            // firstVisibleItem counts the header as row 0. A value of 1 or more means the header
            // has fully scrolled off, so the second tab bar appears, and it hides again when the
            // header returns.
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int i1, int i2) {
                if (firstVisibleItem >= 1) {
                    mInvis.setVisibility(View.VISIBLE);
                } else {
                    mInvis.setVisibility(View.GONE);
                }
            }
        };
        // Image loading pauses while the list scrolls or flings, and scroll events still reach
        // onScrollListener for the mInvis toggle.
        mLoadMoreContainer.setOnScrollListener(new PauseOnScrollListener(
                ImageLoaderHelper.getImageLoaderHelper().getImageLoader(), true, true, onScrollListener));
        // Inflated without a parent; addHeaderView below makes it list row 0.
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.index_header_view, null);

        mIvJiangJing = headerView.findViewById(R.id.iv_jiangjing);
        mRadioGroup = headerView.findViewById(R.id.rg_zhishiqi);
        mb_title = headerView.findViewById(R.id.ban_index_title);
        mb_sort = headerView.findViewById(R.id.ban_index_sort);
        mTvJiangJing = headerView.findViewById(R.id.tv_jiangjin);
        mTvPersonNumber = headerView.findViewById(R.id.tv_person_number);
        tv_yiyuan = headerView.findViewById(R.id.tv_yiyuan);
        tv_good_num = headerView.findViewById(R.id.tv_good_number);
        iv_yiyuan = headerView.findViewById(R.id.iv_yiyuan);
        mRlYiYuan = headerView.findViewById(R.id.rl_yiyuan);
        mTvTab01 = headerView.findViewById(R.id.tv_tab_01);
        mTvTab02 = headerView.findViewById(R.id.tv_tab_02);
        mTvTab03 = headerView.findViewById(R.id.tv_tab_03);

        // Scrolls to row 1 so the header leaves the screen and the popup can drop below the
        // visible tab bar. window stays null until the first full reply builds it, so taps before
        // then do nothing.
        mTvTab01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window != null) {
                    mLvIndex.setSelection(1);
                    window.showAsDropDown(mTvTab01_);
                }
            }
        });
        // Opens the same popup under the floating tab without moving the list.
        mTvTab01_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (window != null) {
                    window.showAsDropDown(mTvTab01_);
                }
            }
        });
        // Distance sort: sets is_distance, clears is_comment, scrolls past the header and reloads
        // from page 1 with the loading dialog.
        mTvTab02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLvIndex.setSelection(1);
                p = 1;
                is_distance = "1";
                is_comment = null;
                showLoadingDialog();
                Index index = new Index();
                // A logged-in user sends their id with the third argument 1; with no id stored the
                // request sends null and 2.
                String id = UserManger.getM_id(mContext);
                if (id != null) {
                    index.index(1, IndexFgt.this, 1, id, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                } else {
                    index.index(1, IndexFgt.this, 2, null, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                }
            }
        });
        // Floating distance tab. Besides the sort change it resets isLoadMoreFinish and re-arms
        // the load-more footer before reloading page 1.
        mTvTab02_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p = 1;
                isLoadMoreFinish = true;
                mLoadMoreContainer.loadMoreFinish(false, true);
                is_distance = "1";
                is_comment = null;
                showLoadingDialog();
                Index index = new Index();
                String id = UserManger.getM_id(mContext);
                if (id != null) {
                    index.index(1, IndexFgt.this, 1, id, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                } else {
                    index.index(1, IndexFgt.this, 2, null, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                }
            }
        });
        // Comment sort: sets is_comment, clears is_distance, scrolls past the header and reloads
        // from page 1.
        mTvTab03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLvIndex.setSelection(1);
                p = 1;
                is_distance = null;
                is_comment = "1";
                showLoadingDialog();
                Index index = new Index();
                String id = UserManger.getM_id(mContext);
                if (id != null) {
                    index.index(1, IndexFgt.this, 1, id, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                } else {
                    index.index(1, IndexFgt.this, 2, null, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                }
            }
        });
        // Floating comment-sort tab: applies the same sort change and reload without scrolling.
        mTvTab03_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                p = 1;
                is_distance = null;
                is_comment = "1";
                showLoadingDialog();
                Index index = new Index();
                String id = UserManger.getM_id(mContext);
                if (id != null) {
                    index.index(1, IndexFgt.this, 1, id, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                } else {
                    index.index(1, IndexFgt.this, 2, null, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                }
            }
        });
        // The tab's width is known only after layout. The first pre-draw reads it once and
        // computes paddingLeft, and returning true lets every draw continue.
        ViewTreeObserver observer = mTvTab01.getViewTreeObserver();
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

        // Each tile in the group-buy grid opens the detail screen for its w_g_id. The grid has no
        // header, so positions map straight to items.
        mGridViewForScrolview = headerView.findViewById(R.id.gv_yiyuan);
        mGridViewForScrolview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SnatchInfo snatchInfo = (SnatchInfo) adapterView.getItemAtPosition(i);
                Bundle bundle = new Bundle();
                bundle.putString("w_g_id", snatchInfo.getW_g_id());
                startActivity(SnatchDetailsAty.class, bundle);
            }
        });

        // The prize image opens the prize screen.
        mIvJiangJing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(IndexJiangJinAty.class, null);
            }
        });

        // The group-buy block opens the group-buy index.
        mRlYiYuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(UnitaryIndexAty.class, null);
            }
        });
        // The header is added before setAdapter below, the order older ListView versions require.
        // Every merchant row is therefore offset by one position.
        mLvIndex.addHeaderView(headerView);

        // Stores the located city as both the query address and the label. An empty or missing
        // city falls back to a fixed default and leaves the stored coordinates untouched.
        new MyLocationUtil(mContext, new MyLocationUtil.MyLocationListener() {
            @Override
            public void sussessLocation(double lat, double lon, BDLocation bdLocation) {
                Log.i("result", "city==" + bdLocation.getCity());
                if (bdLocation.getCity() == null || bdLocation.getCity().equals("")) {
                    UserManger.setAddress(mContext, "金昌市");
                    mTvAddress.setText("金昌市");
                    UserManger.setBaiDuAddress(mContext, "金昌市");
                } else {
                    UserManger.setAddress(mContext, bdLocation.getCity());
                    mTvAddress.setText(bdLocation.getCity());
                    UserManger.setBaiDuAddress(mContext, bdLocation.getCity());
                    UserManger.setBaiDuLon(mContext, bdLocation.getLongitude() + "");
                    UserManger.setBaiDuLat(mContext, bdLocation.getLatitude() + "");
                }
            }
        }, 6);


        mFragments = new ArrayList<>();
        mBannerImages = new ArrayList<>();
        // Keeps the indicator radio button in step with the visible pager page.
        mb_sort.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Both adapters start empty; onSuccess replaces their contents on every reply.
        List<SnatchInfo> infos = new ArrayList<>();
        mSnatchAdapter = new SnatchAdapter(mContext, infos, R.layout.snatch_unitary_item);
        mGridViewForScrolview.setAdapter(mSnatchAdapter);


        mGoodAdapter = new IndexNewAdapter(mContext, new ArrayList<BusinessInfo>(), R.layout.index_new_item);
        mLvIndex.setAdapter(mGoodAdapter);
        mLvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                BusinessInfo businessInfo = (BusinessInfo) adapterView.getItemAtPosition(i);
                // The header and footer rows have no data, so getItemAtPosition returns null for
                // them and a tap there does nothing.
                if (businessInfo == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // A merchant whose Fir_mer_type is "57" opens the hotel detail with key "id"; any
                // other merchant opens the business detail with key "Merchant_id". The banner
                // click uses the same rule.
                if (businessInfo.getFir_mer_type().equals("57")) {
                    bundle.putString("id", businessInfo.getMerchant_id());
                    startActivity(IndexHotelDatialAty.class, bundle);
                } else {
                    bundle.putString("Merchant_id", businessInfo.getMerchant_id());
                    startActivity(BusinessDetailAty.class, bundle);
                }
            }
        });
    }

    /**
     * Builds the popup's two-level list by changing the given list in place. Each type gets a
     * selected 全部 child at index 0, then a selected 全部 type goes to index 0 of the list. For
     * example, [A(a1,a2), B()] becomes [全部, A(全部,a1,a2), B(全部)].
     */
    private void initAdapter(List<BusinessType> list) {
        mList = list;
        for (int i = 0; i < list.size(); i++) {
            BusinessTypeChild child = new BusinessTypeChild();
            child.setIsSelect(true);
            child.setMerchant_type_name("全部");
            child.setParent_id(list.get(i).getFir_mer_type());
            child.setPrient_type_name(list.get(i).getMerchant_type_name());
            list.get(i).getChild_merchant_type().add(0, child);
        }

        // The top-level 全部 has no type id and no children; choosing it clears both type filters.
        BusinessType type = new BusinessType();
        type.setFir_mer_type(null);
        type.setMerchant_type_name("全部");
        type.setIsSelect(true);
        type.setChild_merchant_type(new ArrayList<BusinessTypeChild>());
        list.add(0, type);


        // Left column rows are radio buttons whose checked state mirrors isSelect, padded by
        // paddingLeft.
        mLeftAdapter = new NewBaseAdapter<BusinessType>(mContext, list, R.layout.business_tab_left_item) {
            @Override
            public void convert(ViewNoHolder holder, final BusinessType item, int positon) {
                RadioButton tv_tab01 = (RadioButton) getView(R.id.tv_tab);
                tv_tab01.setText(item.getMerchant_type_name());
                tv_tab01.setPadding(paddingLeft, 0, 0, 0);

                if (item.isSelect()) {
                    tv_tab01.setChecked(true);
                } else {
                    tv_tab01.setChecked(false);
                }

                // Selects this type and deselects the others by object identity, then clears its
                // children's selection. Choosing 全部 resets the filters and reloads at once. Any
                // other type only reveals its children, and no query is sent until a child is
                // tapped.
                tv_tab01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setIsSelect(true);
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (item == mDatas.get(i)) {

                            } else {
                                mDatas.get(i).setIsSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                        for (int j = 0; j < item.getChild_merchant_type().size(); j++) {
                            item.getChild_merchant_type().get(j).setIsSelect(false);
                        }

                        if (item.getMerchant_type_name().equals("全部")) {
                            mTvTab01.setText("全部");
                            mTvTab01_.setText("全部");
                            merchant_type_id = null;
                            parent_id = null;
                            lv_right.setVisibility(View.GONE);
                            window.dismiss();
                            p = 1;
                            isLoadMoreFinish = true;
                            mLoadMoreContainer.loadMoreFinish(false, true);
                            showLoadingDialog();
                            Index get = new Index();
                            String id = UserManger.getM_id(mContext);
                            if (id != null) {
                                get.index(1, IndexFgt.this, 1, id, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                            } else {
                                get.index(1, IndexFgt.this, 2, null, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                            }
                        } else {
                            // Only parent_id changes here; merchant_type_id keeps its previous
                            // value until a child is chosen.
                            parent_id = item.getFir_mer_type();
                            lv_right.setVisibility(View.VISIBLE);
                            mRightAdapter.updateAll(item.getChild_merchant_type());
                        }

                    }
                });
            }
        };


        // Starts on the children of the first real type, at index 1 after the inserted 全部, so the
        // reply must contain at least one type.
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

                // Selects this child alone among its siblings and recomputes the padding. It then
                // applies the child as the type filter and reloads page 1, except for type "15",
                // which opens another screen instead.
                tv_tab01.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        item.setIsSelect(true);
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (item == mDatas.get(i)) {

                            } else {
                                mDatas.get(i).setIsSelect(false);
                            }
                        }
                        notifyDataSetChanged();
                        updatePadding();

                        // A child 全部 filters by its parent only: merchant_type_id is cleared,
                        // parent_id keeps the value set in the left column, and the tabs show the
                        // parent's name.
                        if (item.getMerchant_type_name().equals("全部")) {
                            mTvTab01.setText(item.getPrient_type_name());
                            mTvTab01_.setText(item.getPrient_type_name());
                            merchant_type_id = null;
                        } else {
                            //类型15打开TradeLeadsAty，并重置筛选
                            if (item.getSec_mer_type().equals("15")) {
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isMy", false);
                                ((BaseAty) mContext).startActivity(TradeLeadsAty.class, bundle);
                                window.dismiss();
                                // Resets every selection back to the top-level 全部, so the popup
                                // reopens unfiltered.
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
                                mTvTab01_.setText("全部");
                                p = 1;
                                isLoadMoreFinish = true;
                                mLoadMoreContainer.loadMoreFinish(false, true);
                                merchant_type_id = null;
                                parent_id = null;
                                lv_right.setVisibility(View.GONE);
                                Index get = new Index();
                                String id = UserManger.getM_id(mContext);
                                if (id != null) {
                                    get.index(1, IndexFgt.this, 1, id, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                                } else {
                                    get.index(1, IndexFgt.this, 2, null, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                                }
                                // Returning skips the shared reload below, so only one request is
                                // sent for this tap.
                                return;
                            }
                            // A regular child sets merchant_type_id alongside the parent_id
                            // already chosen.
                            merchant_type_id = item.getSec_mer_type();
                            mTvTab01.setText(item.getMerchant_type_name());
                            mTvTab01_.setText(item.getMerchant_type_name());
                        }

                        // Shared tail for both kinds of child: restarts paging, closes the popup
                        // and reloads page 1 with the new filter.
                        p = 1;
                        isLoadMoreFinish = true;
                        mLoadMoreContainer.loadMoreFinish(false, true);
                        window.dismiss();
                        showLoadingDialog();
                        Index get = new Index();
                        String id = UserManger.getM_id(mContext);
                        if (id != null) {
                            get.index(1, IndexFgt.this, 1, id, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                        } else {
                            get.index(1, IndexFgt.this, 2, null, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                        }
                    }
                });
            }
        };
    }

    /**
     * Computes paddingLeft from the header tab's measured width and its current text width.
     */
    private void updatePadding() {
        Rect rect = new Rect();
        mTvTab01.getPaint().getTextBounds(mTvTab01.getText().toString(), 0, mTvTab01.getText().toString().length(), rect);
        // Half the spare width minus 4dp. For example, width 300px, text 90px and density 3 give
        // (300 - 90) / 2 - 12 = 93 using integer division.
        paddingLeft = (width - rect.width()) / 2 - DensityUtils.dp2px(mContext, 4f);
    }

    /**
     * Rebuilt on every full reload from that reply's type list, so the popup always starts with 全部
     * selected.
     */
    private void initPopWindow(List<BusinessType> list) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.index_tab_two_pop, null, false);
        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        window = new PopupWindow(view, -1, -1, true);
        lv_left = view.findViewById(R.id.lv_tab1);
        lv_right = view.findViewById(R.id.lv_tab2);

        LinearLayout linearLayou = view.findViewById(R.id.ll_tab);

        // Taps on the dim area or on the tab strip close the popup.
        View linearLayout = view.findViewById(R.id.v_dismis);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        linearLayou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        initAdapter(list);
        lv_left.setAdapter(mLeftAdapter);
        lv_right.setAdapter(mRightAdapter);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Setting a background drawable is what lets outside touches dismiss a PopupWindow on
        // older platforms.
        window.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Initial load of page 1 with the current filters, using the full-screen loading state rather
     * than a dialog.
     */
    @Override
    public void requestData() {
        showLoadingContent();
        Index index = new Index();
        String id = UserManger.getM_id(mContext);
        if (id != null) {
            index.index(1, this, 1, id, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
        } else {
            index.index(1, this, 2, null, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
        }
    }

    /**
     * The banner turns every 5000 ms only while the fragment is resumed. mb_title is null until
     * initData runs, hence the checks here and in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mb_title != null) {
            mb_title.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mb_title != null) {
            mb_title.stopTurning();
        }
    }

    /**
     * Receives the clicks bound in the view binder.
     */
    @Override
    @OnClick({R.id.tv_address, R.id.tv_message, R.id.fb_search})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_address:
                // Request code 1 is the one onActivityResult checks.
                startActivityForResult(IndexAddressAty.class, null, 1);
                break;
            case R.id.tv_message:
                // The message list requires login, so users who are not logged in go to the login
                // screen instead.
                if (!UserManger.isLogin(mContext)) {
                    startActivity(LoginAty.class, null);
                } else {
                    startActivity(MineMessageAty.class, null);
                }
                break;
            case R.id.fb_search:
                startActivity(IndexSearchAllAty.class, null);
                break;
        }
    }

    /**
     * On RESULT_OK from the address picker, reads the address back from UserManger, updates the
     * label and reloads from page 1. Any other result code leaves everything as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mTvAddress.setText(UserManger.getAddress(mContext));
                    p = 1;
                    mLoadMoreContainer.loadMoreFinish(false, true);
                    isLoadMoreFinish = true;
                    showLoadingContent();
                    Index index = new Index();
                    String id = UserManger.getM_id(mContext);
                    if (id != null) {
                        index.index(1, this, 1, id, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                    } else {
                        index.index(1, this, 2, null, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Requests page p with code 2, but only when no load-more is already waiting, so repeated
     * triggers during a pending request send nothing. p is not advanced here; the reply advances
     * it.
     */
    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        if (isLoadMoreFinish) {
            isLoadMoreFinish = false;
            Index index = new Index();
            String id = UserManger.getM_id(mContext);
            if (id != null) {
                index.index(2, this, 1, id, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
            } else {
                index.index(2, this, 2, null, p + "", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
            }
        }
    }

    /**
     * Checks mLvIndex rather than the passed content view, so a pull starts only when the list is
     * at its top.
     */
    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, mLvIndex, header);
    }

    /**
     * Reloads page 1 without a loading indicator. The pull header stays until onSuccess, onError
     * or httpThrowable calls refreshComplete.
     */
    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        Index index = new Index();
        String id = UserManger.getM_id(mContext);
        // Allows a fresh load-more and makes onSuccess drop an append reply still in flight.
        isLoadMoreFinish = true;
        p = 1;
        if (id != null) {
            index.index(1, this, 1, id, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
        } else {
            index.index(1, this, 2, null, "1", UserManger.getAddress(mContext), parent_id, merchant_type_id, is_distance, is_comment, UserManger.getBaiDuLon(getActivity()), UserManger.getBaiDuLat(getActivity()));
        }
    }

    /**
     * what 1 is a full reload, 2 an appended page and 3 the cash claim from the red-packet dialog.
     */
    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                // Ends the pull header even when the reload was not started by a pull.
                mFrameLayout.refreshComplete();
                resultInfo = AppJsonUtil.getObject(result, IndexResultInfo.class);
                // Picks the message icon according to the reply's Is_read_mess value "1".
                if (resultInfo.getIs_read_mess().equals("1")) {
                    mIvMessage.setImageResource(R.drawable.nav_icon_news);
                } else {
                    mIvMessage.setImageResource(R.drawable.nav_icon_news_befault);
                }
                // The number of pages depends only on the first reply: more than 8 types gives two
                // fragments, otherwise one. Later replies keep the pages created here.
                if (isFirst) {
                    if (resultInfo.getMerchant_type_list().size() > 8) {
                        IndexSortOneFgt one = new IndexSortOneFgt();
                        mFragments.add(one);
                        IndexSortTwoFgt two = new IndexSortTwoFgt();
                        mFragments.add(two);
                        mb_sort.setAdapter(new SortAdapter(getActivity().getSupportFragmentManager()));
                        // Registered on EventBus before the first SortEvevt is posted below, so
                        // they receive the type list.
                        EventBus.getDefault().register(one);
                        EventBus.getDefault().register(two);
                    } else {
                        IndexSortOneFgt one = new IndexSortOneFgt();
                        mFragments.add(one);
                        EventBus.getDefault().register(one);
                        mb_sort.setAdapter(new SortAdapter(getActivity().getSupportFragmentManager()));
                    }
                    isFirst = false;
                }
                mTvJiangJing.setText("￥" + resultInfo.getJackpots_money());
                mTvPersonNumber.setText(resultInfo.getJackpots_people_num() + "人");
                tv_yiyuan.setText(resultInfo.getWins_join_num() + "人");
                tv_good_num.setText(resultInfo.getWins_goods_num() + "件");
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(resultInfo.getJackpots_picture(), mIvJiangJing);
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(resultInfo.getWins_logo(), iv_yiyuan);

                // Merchants are parsed before the popup is rebuilt, and initPopWindow also inserts
                // 全部 into the parsed type list.
                List<BusinessInfo> businessInfos = AppJsonUtil.getArrayList(result, "merchant", BusinessInfo.class);
                mGoodAdapter.removeAll();
                initPopWindow(AppJsonUtil.getArrayList(result, "check_type_list", BusinessType.class));//初始化popowindow

                // No merchants marks the list empty with nothing more to load and attaches the
                // screen-sized footer, removing it first so it is never added twice. Otherwise
                // load-more is re-armed and the footer removed.
                if (businessInfos.size() == 0) {
                    mLoadMoreContainer.loadMoreFinish(false, false);
                    mLvIndex.removeFooterView(footerView);
                    mLvIndex.addFooterView(footerView);
                } else {
                    mLoadMoreContainer.loadMoreFinish(false, true);
                    mLvIndex.removeFooterView(footerView);
                }
                mGoodAdapter.addAll(businessInfos);

                mSnatchAdapter.removeAll();
                mSnatchAdapter.addAll(resultInfo.getWins_goods_list());

                // Rebuilds the banner pages from this reply's adverts.
                mBannerImages.clear();
                for (AdvertInfo title : resultInfo.getAdvert_list()) {
                    mBannerImages.add(title.getAd_pic());
                }

                mb_title.setPages(new CBViewHolderCreator<UrlImageHolderView>() {
                    @Override
                    public UrlImageHolderView createHolder() {
                        return new UrlImageHolderView();
                    }
                }, mBannerImages).setPageIndicator(new int[]{R.drawable.nav_banner_befault, R.drawable.nav_banner_selt}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
                mb_title.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // position indexes advert_list of the latest reply, which also produced
                        // mBannerImages. A merchant_id of "0" leads nowhere.
                        String merchant_id = resultInfo.getAdvert_list().get(position).getMerchant_id();
                        String Fir_mer_type = resultInfo.getAdvert_list().get(position).getFir_mer_type();
                        if (!merchant_id.equals("0")) {
                            Bundle bundle = new Bundle();
                            if (Fir_mer_type.equals("57")) {
                                bundle.putString("id", merchant_id);
                                startActivity(IndexHotelDatialAty.class, bundle);
                            } else {
                                bundle.putString("Merchant_id", merchant_id);
                                startActivity(BusinessDetailAty.class, bundle);
                            }
                        }
                    }
                });

                // Sends the category list to the pager fragments on every reload.
                SortEvevt evevt = new SortEvevt(resultInfo.getMerchant_type_list());
                evevt.setContext(getActivity());
                EventBus.getDefault().post(evevt);

                // Page 1 is now shown, so p becomes 2 for the next load-more.
                p++;
                // Runs after the data is shown; it opens nothing once a hint dialog has been
                // created.
                showHintDialog();
                break;
            case 2:
                // A reset since this load-more was sent makes its rows belong to the old list.
                if (isLoadMoreFinish) {
                    break;
                }
                // Appends the page and re-enables load-more. An empty page marks hasMore false,
                // which stops further automatic loading.
                List<BusinessInfo> list = AppJsonUtil.getArrayList(result, "merchant", BusinessInfo.class);
                mGoodAdapter.addAll(list);
                isLoadMoreFinish = true;
                if (mLoadMoreContainer != null) {
                    if (list.size() > 0) {
                        mLoadMoreContainer.loadMoreFinish(false, true);
                    } else {
                        mLoadMoreContainer.loadMoreFinish(false, false);
                    }
                }
                p++;
                break;
            // Reply to the cash claim: shows the server message and closes the red-packet dialog.
            case 3:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                dialog.dismiss();
                break;
        }
        // The base class handles the reply after this fragment's own handling.
        super.onSuccess(result, what);
    }

    /**
     * Opens at most one hint: only while dialog is null and show_status is "1". object_type
     * selects the message, gift or red-packet dialog, and any other type shows nothing.
     */
    private void showHintDialog() {
        if (dialog == null && resultInfo.getShow_status().equals("1")) {
            switch (resultInfo.getObject_type()) {
                case "1"://消息
                    dialog = new NiftyDialogBuilder(getContext());
                    dialog.setNoView();
                    View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_message_layout, null);
                    TextView tvContent = contentView.findViewById(R.id.tv_content);
                    FButton fbtnConfrirm = contentView.findViewById(R.id.fbtn_confirm);
                    tvContent.setText(resultInfo.getTitle());
                    dialog.setND_AddCustomView(contentView);
                    // Confirming opens the message detail with type "2" and the hint's object id,
                    // then closes the dialog.
                    fbtnConfrirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", "2");
                            bundle.putString("id", resultInfo.getObject_id());
                            startActivity(MessageDetailsAty.class, bundle);
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    break;
                case "2"://礼品
                    showGiftDialog();
                    break;
                case "3"://红包
                    showMoneyDialog();
                    break;
            }
        }
    }

    /**
     * Red-packet hint showing the amount. Outside touches do not close it; only the close button
     * or the cash reply does.
     */
    private void showMoneyDialog() {
        dialog = new NiftyDialogBuilder(getContext());
        dialog.setNoView();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_win_redpacket_layout, null);
        TextView tvContent = contentView.findViewById(R.id.tv_money);
        LinearLayout llContent = contentView.findViewById(R.id.linerly_content);
        tvContent.setText(resultInfo.getMoney());
        llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoadingDialog();
                // Claims the cash for this object and user; the reply arrives in onSuccess as what
                // 3.
                new Gift().getCash(resultInfo.getObject_id(), UserManger.getM_id(getContext()), IndexFgt.this, 3);
            }
        });

        contentView.findViewById(R.id.imgv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setND_AddCustomView(contentView);
        dialog.setNd_IsOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Gift hint with the prize title highlighted. Tapping the text opens the prize screen for the
     * object id, and outside touches do not close it.
     */
    private void showGiftDialog() {
        dialog = new NiftyDialogBuilder(getContext());
        dialog.setNoView();
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_win_gift_layout, null);
        TextView tvContent = contentView.findViewById(R.id.tv_content);
        // Html.fromHtml renders the font tag, which colours only the prize title.
        tvContent.setText(Html.fromHtml("恭喜您获得<font color=\"#E74254\">" + resultInfo.getTitle() +
                "</font>\n可到指定地点领取\""));

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", resultInfo.getObject_id());
                startActivity(SnatchPrizeAty.class, bundle);
                dialog.dismiss();
            }
        });
        contentView.findViewById(R.id.imgv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setND_AddCustomView(contentView);
        dialog.setNd_IsOnTouchOutside(false);
        dialog.show();
    }

    /**
     * A failure on any request stops both the pull header and the load-more footer, marking
     * load-more as empty with nothing more. It does nothing while mLoadMoreContainer is null.
     */
    @Override
    public void onError(String error, int what) {
        super.onError(error, what);
        if (mLoadMoreContainer != null) {
            mLoadMoreContainer.loadMoreFinish(false, false);
            mFrameLayout.refreshComplete();
        }

    }

    /**
     * Same cleanup as onError, for requests that ended with an exception.
     */
    @Override
    public void httpThrowable(Throwable ex, boolean isOnCallback, int what) {
        super.httpThrowable(ex, isOnCallback, what);
        if (mLoadMoreContainer != null) {
            mLoadMoreContainer.loadMoreFinish(false, false);
            mFrameLayout.refreshComplete();
        }
    }

    /**
     * Pages come straight from mFragments. The list is filled before this adapter is set, so the
     * count is known from the start.
     */
    class SortAdapter extends FragmentPagerAdapter {

        public SortAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

}
