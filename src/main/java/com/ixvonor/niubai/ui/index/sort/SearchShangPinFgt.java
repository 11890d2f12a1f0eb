/*
 * Shows the goods half of a search result, the first pager page. It sends no request of its own.
 * After initData subscribes it to the EventBus, each SearchResultEvent from IndexSearchResultAty
 * is parsed for its "goods" array, which replaces the list's contents. Tapping a row opens a hotel
 * detail screen or a coupon detail screen, depending on the row's merchant type. Views are bound
 * in onCreateView and released in onDestroyView, and the bus subscription ends in onDestroy.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.ixvonor.niubai.adapter.SearchSPAdapter;
import com.ixvonor.niubai.domain.SearchSPInfo;
import com.ixvonor.niubai.event.SearchResultEvent;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty;
import com.ixvonor.niubai.util.AppJsonUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchShangPinFgt extends BaseFgt {
    @Bind(R.id.swipe_target)
    ListView mSwipeTarget;
    @Bind(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    private SearchSPAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.index_search_fgt_list_layout;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        mTvErrorTip.setText("没有找到符合条件的商品~~");
        // With no rows, the list is hidden and mLlEmpty shows the "no matching goods" tip set just
        // above.
        mSwipeTarget.setEmptyView(mLlEmpty);
        mSwipeTarget.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), true, true));
        mSwipeTarget.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SearchSPInfo goodInfo = (SearchSPInfo) parent.getItemAtPosition(position);
                Bundle bundle = new Bundle();
                // A first merchant type of "57" opens the hotel screen with the merchant id under
                // "id"; otherwise the coupon detail screen gets the goods id plus a "type" of
                // "No_business".
                if (goodInfo.getFir_mer_type().equals("57")) {
                    bundle.putString("id", goodInfo.getMerchant_id());
                    startActivity(IndexHotelDatialAty.class, bundle);
                } else {
                    bundle.putString("type", "No_business");
                    bundle.putString("goods_id", goodInfo.getGoods_id());
                    startActivity(IndexCouponDetailAty.class, bundle);
                }
            }
        });
    }

    @Override
    public void requestData() {
    }

    /**
     * Delivered on the main thread. The first result builds the adapter with the index_vip_lv_item
     * row layout and installs it; each later one replaces all rows with the new search's goods.
     */
    public void onEventMainThread(SearchResultEvent resultEvent) {
        if (resultEvent != null) {
            List<SearchSPInfo> searchSJInfos = AppJsonUtil.getArrayList(resultEvent.getResult(), "goods", SearchSPInfo.class);
            if (mAdapter == null) {
                mAdapter = new SearchSPAdapter(mContext, searchSJInfos, R.layout.index_vip_lv_item);
                mSwipeTarget.setAdapter(mAdapter);
            } else {
                mAdapter.removeAll();
                mAdapter.addAll(searchSJInfos);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in initData so the bus stops delivering events to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
