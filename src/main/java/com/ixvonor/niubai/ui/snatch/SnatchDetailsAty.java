/*
 * Shows one snatch item: a header with image banner, status, counts and progress, a paged list of
 * participation records, and a confirm button for joining. Page 1 is requested with callback code
 * 0 on first load, on pull-to-refresh and on return from the join screen; its reply rebuilds the
 * header and replaces the list. Reaching the end of the list requests page p + 1 with code 1 and
 * appends that reply. The loadingMore and loadMoreStale flags keep a later-page reply from being
 * appended after a page-1 reply has already reset the list.
 */
package com.ixvonor.niubai.ui.snatch;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixvonor.niubai.adapter.PartakeHistoryAdapter;
import com.ixvonor.niubai.domain.PartakeInfo;
import com.ixvonor.niubai.domain.SnatchDetailsPageInfo;
import com.ixvonor.niubai.http.CloudPurchase;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.PtrInitHelper;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.UrlImageHolderView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreContainer;
import in.srain.cube.views.ptr.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

import info.hoang8f.widget.FButton;

import java.util.ArrayList;
import java.util.List;

public class SnatchDetailsAty extends BaseAty implements PtrHandler, LoadMoreHandler {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_empty)
    TextView tvEmpty;
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.load_more_list_view_container)
    LoadMoreListViewContainer loadMoreListViewContainer;
    @Bind(R.id.ptr_frame)
    PtrFrameLayout ptrFrame;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;

    private PartakeHistoryAdapter adapter;
    private List<PartakeInfo> list;

    /**
     * p is the last page merged into list; it returns to 1 on each page-1 reply and rises only
     * when a later page brings at least one record, and each load-more request asks for p + 1.
     */
    private int p = 1;
    /**
     * loadingMore is set while a later-page request is in flight. loadMoreStale marks that request
     * as belonging to a list that a page-1 response has since replaced.
     */
    private boolean loadingMore;
    private boolean loadMoreStale;
    private String w_g_id;
    /**
     * Holds the latest parsed reply; the details link and the confirm button read goods fields
     * from it.
     */
    private SnatchDetailsPageInfo snatchDetailsPageInfo;
    private CloudPurchase cloudPurchase;

    private View headView;
    private ViewHolder headHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("夺宝详情");
    }

    @Override
    public int getLayoutId() {
        return R.layout.snatch_details_aty;
    }

    @Override
    public void initData() {
        cloudPurchase = new CloudPurchase();
        w_g_id = getIntent().getStringExtra("w_g_id");

        // The refresh frame gets its handler here; the footer starts as not empty with more to
        // load, so reaching the end of the list calls onLoadMore automatically.
        PtrInitHelper.initPtr(this, ptrFrame);
        ptrFrame.setPtrHandler(this);
        loadMoreListViewContainer.useDefaultFooter();
        loadMoreListViewContainer.setAutoLoadMore(true);
        loadMoreListViewContainer.loadMoreFinish(false, true);
        loadMoreListViewContainer.setLoadMoreHandler(this);

        // Inflated without a parent and added before setAdapter, since older ListView versions
        // reject addHeaderView once an adapter is set.
        headView = LayoutInflater.from(this).inflate(R.layout.snatch_details_header_layout, null);
        headHolder = new ViewHolder(headView);
        listview.addHeaderView(headView);

        list = new ArrayList<>();
        adapter = new PartakeHistoryAdapter(this, list, R.layout.snatch_partake_history_item);
        listview.setAdapter(adapter);

        setHeadOnClcik();
    }

    private void setHeadOnClcik() {
        headHolder.tvLookDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("w_g_id", w_g_id);
                bundle.putString("goods_detail", snatchDetailsPageInfo.getWins_goods().getGoods_detail());
                startActivity(GoodDetailsAty.class, bundle);
            }
        });
    }

    /**
     * 设置轮播图片
     */
    private void setBannerInfo() {
        // Automatic paging is stopped before the pages are rebuilt, one page per image path in
        // reply order.
        headHolder.convenientBanner.stopTurning();
        List<String> mBannerImages = new ArrayList<>();
        for (SnatchDetailsPageInfo.WinsGoodsBean.GoodsImageBean goodsImageBean : snatchDetailsPageInfo.getWins_goods().getGoods_image()) {
            mBannerImages.add(goodsImageBean.getPath());
        }
        headHolder.convenientBanner.setPages(new CBViewHolderCreator<UrlImageHolderView>() {
                                                 @Override
                                                 public UrlImageHolderView createHolder() {
                                                     return new UrlImageHolderView();
                                                 }
                                             }, mBannerImages)
                .setPageIndicator(new int[]{R.drawable.nav_banner_befault, R.drawable.nav_banner_selt})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        headHolder.convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    @Override
    public void requestData() {
        super.requestData();
        // Shows the loading state, then asks for page 1 with code 0; a logged-in user's member id
        // is sent, otherwise an empty string.
        showLoadingContent();
        if (UserManger.isLogin(this)) {
            cloudPurchase.winsGoodsInfo(w_g_id, UserManger.getM_id(this), "1", this, 0);
        } else {
            cloudPurchase.winsGoodsInfo(w_g_id, "", "1", this, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the join screen opened from btnClick; on its return, for any result
        // code, page 1 is fetched again so the counts and the join total are reloaded.
        if (requestCode == 100) {
            if (UserManger.isLogin(this)) {
                cloudPurchase.winsGoodsInfo(w_g_id, UserManger.getM_id(this), "1", this, 0);
            } else {
                cloudPurchase.winsGoodsInfo(w_g_id, "", "1", this, 0);
            }
        }
    }

    @OnClick(value = {R.id.fbtn_confirm})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                // Guests go to the login screen with no result request; members open the join
                // screen with the item id, goods name and unit price under request code 100.
                if (!UserManger.isLogin(this)) {
                    startActivity(LoginAty.class, null);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("w_g_id", w_g_id);
                    bundle.putString("goods_name", snatchDetailsPageInfo.getWins_goods().getGoods_name());
                    bundle.putString("unit_price", snatchDetailsPageInfo.getWins_goods().getUnit_price());
                    startActivityForResult(PartakeSnatchAty.class, bundle, 100);
                }
                break;
        }
    }


    @Override
    public void onError(String error, int what) {
        // Both the refresh header and the footer are closed whichever request failed, and the
        // footer is marked as having no more pages.
        ptrFrame.refreshComplete();
        loadMoreListViewContainer.loadMoreFinish(false, false);
        // A failed later page clears both load-more flags and runs the base handler with
        // isShowToast false; the flag is set back to true afterwards for every code.
        if (what == 1) {
            loadingMore = false;
            loadMoreStale = false;
            isShowToast = false;
        }
        super.onError(error, what);
        isShowToast = true;
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            snatchDetailsPageInfo = AppJsonUtil.getObject(result, SnatchDetailsPageInfo.class);

            setBannerInfo();
            // Status "0" shows the in-progress label and the confirm button; any other status
            // hides the button.
            if (snatchDetailsPageInfo.getWins_goods().getStatus().equals("0")) {// 进行中
                headHolder.tvStatus.setText("进行中");
                fbtnConfirm.setVisibility(View.VISIBLE);
            } else {// 已完成
                headHolder.tvStatus.setText("已完成");
                fbtnConfirm.setVisibility(View.GONE);
            }

            headHolder.tvGoodName.setText(snatchDetailsPageInfo.getWins_goods().getGoods_name());
            headHolder.tvAllNumber.setText("总需" + snatchDetailsPageInfo.getWins_goods().getAll_number() + "人次");
            // Remaining count is total minus joined, e.g. all_number "100" and join_num "37" show
            // 63; the bar below then fills to 37 of 100. Integer.parseInt throws on text that is
            // not a plain integer.
            headHolder.tvSurplusNumber.setText("" + (Integer.parseInt(snatchDetailsPageInfo.getWins_goods().getAll_number()) - Integer.parseInt(snatchDetailsPageInfo.getWins_goods().getJoin_num())));

            headHolder.progressBar.setMax(Integer.parseInt(snatchDetailsPageInfo.getWins_goods().getAll_number()));
            headHolder.progressBar.setProgress(Integer.parseInt(snatchDetailsPageInfo.getWins_goods().getJoin_num()));

            // The top-level join_num, separate from the goods one above, picks the button label:
            // "0" gives the plain join label, any other value is shown inside the label.
            if (snatchDetailsPageInfo.getJoin_num().equals("0")) {
                fbtnConfirm.setText("立即参与");
            } else {
                fbtnConfirm.setText("您已参与" + snatchDetailsPageInfo.getJoin_num() + "次,点击继续参与");
            }


            // p returns to 1 and the list is rebuilt from this page's records, so the next
            // load-more asks for page 2.
            p = 1;
            list.clear();
            list.addAll(snatchDetailsPageInfo.getJoin_log());
            adapter.notifyDataSetChanged();
            ptrFrame.refreshComplete();

            // A later page still in flight belongs to the old list; the footer stays busy until it
            // returns and is dropped.
            if (loadingMore) {
                // Example: page 2 is requested, the user pulls to refresh and the page-1 reply
                // comes first; the list now holds page 1 only with p at 1, and this flag makes the
                // branch below discard the page-2 reply.
                loadMoreStale = true;
            } else {
                // With nothing in flight the footer is reopened as having more pages.
                loadMoreListViewContainer.loadMoreFinish(false, true);
            }

        } else if (what == 1 && loadMoreStale) {
            // Discarding the stale reply and reopening the footer lets auto load-more request p +
            // 1 again, which after a refresh is page 2 for the new list.
            loadingMore = false;
            loadMoreStale = false;
            loadMoreListViewContainer.loadMoreFinish(false, true);
        } else if (what == 1) {
            loadingMore = false;
            // A later-page reply also replaces snatchDetailsPageInfo, which the details link and
            // confirm button read from.
            snatchDetailsPageInfo = AppJsonUtil.getObject(result, SnatchDetailsPageInfo.class);
            // Only a non-empty page moves p forward; an empty one leaves p and the list unchanged
            // and marks the footer as having no more pages.
            if (snatchDetailsPageInfo.getJoin_log().size() > 0) {
                p++;
                list.addAll(snatchDetailsPageInfo.getJoin_log());
                adapter.notifyDataSetChanged();
                loadMoreListViewContainer.loadMoreFinish(false, true);
            } else {
                loadMoreListViewContainer.loadMoreFinish(false, false);
            }
        }
        super.onSuccess(result, what);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Refresh may start only when the list cannot scroll further up; the list view is checked
        // rather than the content view passed in.
        return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrame, listview, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        if (UserManger.isLogin(this)) {
            cloudPurchase.winsGoodsInfo(w_g_id, UserManger.getM_id(this), "1", this, 0);
        } else {
            cloudPurchase.winsGoodsInfo(w_g_id, "", "1", this, 0);
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        // Set before the request so a page-1 reply arriving meanwhile knows a later page is
        // pending; e.g. once page 2 is merged this asks for page 3.
        loadingMore = true;
        if (UserManger.isLogin(this)) {
            cloudPurchase.winsGoodsInfo(w_g_id, UserManger.getM_id(this), (p + 1) + "", this, 1);
        } else {
            cloudPurchase.winsGoodsInfo(w_g_id, "", (p + 1) + "", this, 1);
        }
    }


    /**
     * Created once in initData and bound in its constructor, so the header fields are set before
     * setHeadOnClcik or any reply uses them.
     */
    class ViewHolder {
        @Bind(R.id.convenientBanner)
        ConvenientBanner convenientBanner;
        @Bind(R.id.tv_status)
        TextView tvStatus;
        @Bind(R.id.tv_good_name)
        TextView tvGoodName;
        @Bind(R.id.tv_all_number)
        TextView tvAllNumber;
        @Bind(R.id.tv_surplus_number)
        TextView tvSurplusNumber;
        @Bind(R.id.progressBar)
        ProgressBar progressBar;
        @Bind(R.id.tv_look_details)
        TextView tvLookDetails;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
