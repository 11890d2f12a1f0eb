/*
 * Shows the second page of merchant categories in a grid and routes taps on it. onEventMainThread
 * fills the grid from a SortEvevt with every entry from index 8 onward, the part IndexSortOneFgt
 * leaves out. initListener gives two names special handling and sends every other category to
 * BusinessAllSortAty with parent and type ids. It reuses the first page's layout and leaves
 * EventBus in onDestroy.
 */
package com.ixvonor.niubai.ui.index;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.IndexSortAdapter;
import com.ixvonor.niubai.domain.MerchantType;
import com.ixvonor.niubai.event.SortEvevt;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessAllSortAty;
import com.ixvonor.niubai.ui.mine.TradeLeadsAty;

import de.greenrobot.event.EventBus;

public class IndexSortTwoFgt extends BaseFgt {
    @Bind(R.id.gv_sort)
    GridView gv;
    @Override
    public int getLayoutResId() {
        // Reuses the first page's layout; both fragments bind the same gv_sort id, which is the id
        // this class's generated binder looks up.
        return R.layout.index_sort_one_layout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only logs the call; the view itself comes from BaseFgt.
        Log.v("result","onCreateView");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void initListener() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MerchantType merchantType= (MerchantType) parent.getItemAtPosition(position);
                Bundle b=new Bundle();
                b.putString("title",merchantType.getMerchant_type_name());
                // One name opens TradeLeadsAty with its own bundle holding isMy false, so the
                // title in b is not passed; the other named case only shows a toast and starts
                // nothing.
                switch (merchantType.getMerchant_type_name()){
                    case "供求信息":
                        Bundle bundle  = new Bundle();
                        bundle.putBoolean("isMy",false);
                        startActivity(TradeLeadsAty.class,bundle);
                        break;
                    case "电影":
                        showToast("暂未开通");
                        break;
                    default:
                        // Same id mapping as IndexSortOneFgt: a parent_id of "0" marks a top-level
                        // category, sent as its own parent_id with no merchant_type_id, while a
                        // child sends its parent's id and its own id.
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


    public void onEventMainThread(SortEvevt evevt) {
        if(evevt!=null) {
            // subList(8, size) needs at least eight entries; with exactly eight the grid gets an
            // empty adapter. The sublist is a view backed by the event's list, so that list must
            // not be structurally changed while the adapter uses it.
            IndexSortAdapter    mAdapter = new IndexSortAdapter(evevt.getContext(), evevt.getList().subList(8,evevt.getList().size()), R.layout.index_sort_item);
            gv.setAdapter(mAdapter);
        }
    }
}
