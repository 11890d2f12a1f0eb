/*
 * Shows the first page of merchant categories as a grid and routes taps on it. The grid stays
 * empty until a SortEvevt reaches onEventMainThread, which builds an IndexSortAdapter over the
 * first eight entries of the event's list. initListener then sends each tapped MerchantType either
 * to a dedicated screen, chosen by its exact name, or to BusinessAllSortAty with parent and type
 * ids. The fragment unsubscribes from the default EventBus in onDestroy.
 */
package com.ixvonor.niubai.ui.index;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.IndexSortAdapter;
import com.ixvonor.niubai.domain.MerchantType;
import com.ixvonor.niubai.event.SortEvevt;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessAllSortAty;
import com.ixvonor.niubai.ui.index.hotel.IndexSearchHotelAty;
import com.ixvonor.niubai.ui.index.takeout.IndexTakeOutAty;

import de.greenrobot.event.EventBus;

public class IndexSortOneFgt extends BaseFgt {
    @Bind(R.id.gv_sort)
    GridView gv;
    @Override
    public int getLayoutResId() {
        return R.layout.index_sort_one_layout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later SortEvevt posts from being delivered to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initListener() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MerchantType merchantType= (MerchantType) parent.getItemAtPosition(position);
                Bundle b=new Bundle();
                // The title is stored for every tap, but only the default branch passes b on; the
                // four named screens are started with a null bundle.
                b.putString("title",merchantType.getMerchant_type_name());
                // Matching is on the exact display name, so any name not listed falls through to
                // the default branch.
                switch (merchantType.getMerchant_type_name()){
                    case "酒店":
                        startActivity(IndexSearchHotelAty.class,null);
                        break;
                    case "今日新单":
                        startActivity(IndexNewDanAty.class,null);
                        break;
                    case "VIP专享":
                        startActivity(IndexVipAty.class,null);
                        break;
                    case "外卖":
                        startActivity(IndexTakeOutAty.class,null);
                        break;
                    default:
                        // A parent_id of "0" marks a top-level category, whose own id becomes
                        // parent_id with no sub-type. Example: id "12" with parent "0" gives
                        // parent_id "12" and merchant_type_id null; id "35" with parent "12" gives
                        // parent_id "12" and merchant_type_id "35".
                        if (merchantType.getParent_id().equals("0")){
                            b.putString("parent_id",merchantType.getMerchant_type_id());
                            b.putString("merchant_type_id",null);
                        }else {
                            b.putString("parent_id",merchantType.getParent_id());
                            b.putString("merchant_type_id",merchantType.getMerchant_type_id());
                        }
                        startActivity(BusinessAllSortAty.class,b);
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    /**
     * EventBus delivers SortEvevt to this method on the UI thread, where setAdapter may be called.
     * subList(0,8) needs at least eight entries and throws otherwise; IndexSortTwoFgt takes the
     * rest from index 8, so with 13 types this grid shows 8 and the other shows 5.
     */
    public void onEventMainThread(SortEvevt evevt) {
        if(evevt!=null) {
            IndexSortAdapter    mAdapter = new IndexSortAdapter(evevt.getContext(), evevt.getList().subList(0,8), R.layout.index_sort_item);
            gv.setAdapter(mAdapter);
            Log.i("result", "setAdapter");
        }
    }
}
