/*
 * Lists hot search terms in a grid and records a tapped term in the local search history before
 * opening the search results for it. requestData fetches the terms with request code 1. onSuccess
 * fills or refills the grid adapter from that reply. The item click listener set in initListener
 * handles the taps.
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
import butterknife.ButterKnife;

import com.ixvonor.niubai.adapter.HotSearchAdapter;
import com.ixvonor.niubai.domain.HoistorySearch;
import com.ixvonor.niubai.domain.HotSearch;
import com.ixvonor.niubai.http.Index;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.sort.IndexSearchResultAty;
import com.ixvonor.niubai.util.AppJsonUtil;

import java.util.List;

import org.litepal.crud.DataSupport;

public class IndexHotSearchTwoFgt extends BaseFgt{
    @Bind(R.id.gv_hot)
    GridView mGvHot;
    private HotSearchAdapter mAdapter;
    @Override
    public int getLayoutResId() {
        return R.layout.index_hot_search_fgt;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void initListener() {
        mGvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's adapter supplies HotSearch items, and the value of the tapped item is
                // both stored in history and passed on as the search term.
                HotSearch hotSearch= (HotSearch) parent.getItemAtPosition(position);
                List<HoistorySearch> list=DataSupport.findAll(HoistorySearch.class);
                if (list!=null){
                    // Deletes any stored history row whose text equals the tapped term, so a
                    // repeated search is saved once, as the newest row, rather than twice.
                    for (int i=0;i<DataSupport.findAll(HoistorySearch.class).size();i++){
                        if (DataSupport.findAll(HoistorySearch.class).get(i).getSearchString().equals(hotSearch.getValue())){
                            DataSupport.findAll(HoistorySearch.class).get(i).delete();
                        }
                    }
                    HoistorySearch his=new HoistorySearch();
                    his.setSearchString(hotSearch.getValue());
                    his.save();
                    // Caps history at six rows. If six terms are stored and a new one is saved,
                    // the count becomes seven, so the first record findFirst returns is deleted
                    // and six remain.
                    if (DataSupport.findAll(HoistorySearch.class).size()>6){
                        DataSupport.findFirst(HoistorySearch.class).delete();
                    }
                }
                Bundle bundle=new Bundle();
                bundle.putString("key",hotSearch.getValue());
                startActivity(IndexSearchResultAty.class,bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Index index=new Index();
        index.hotSearch(1,this);
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what){
            case 1:
                // Only entries after the first nine are shown. A reply of 15 items fills the grid
                // with the items at indexes 9 to 14. A reply of nine or fewer leaves the grid
                // unchanged.
                List<HotSearch> list=AppJsonUtil.getArrayList(result,HotSearch.class);
                Log.i("result","size=="+list.size());
                if (list.size()>9){
                    // The adapter is created on the first reply and emptied and refilled on later
                    // ones, so each reply replaces the grid's contents instead of adding to them.
                    if (mAdapter==null){
                        mAdapter=new HotSearchAdapter(mContext,list.subList(9,list.size()),R.layout.index_hot_search_item);
                        mGvHot.setAdapter(mAdapter);
                    }else {
                        mAdapter.removeAll();
                        mAdapter.addAll(list.subList(9,list.size()));
                    }
                }

                break;
        }
        // Called after the local handling so that the base class's own success processing still
        // runs for every request code.
        super.onSuccess(result, what);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater,container,savedInstanceState);
        // Binds mGvHot against the view the base class inflated. The field stays null until this
        // call.
        ButterKnife.bind(this,rootView);
        return rootView;
    }
}
