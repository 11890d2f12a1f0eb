/*
 * Shows up to nine hot search terms in a grid and turns a tap into a search. requestData asks
 * Index for the terms with tag 1, and onSuccess parses the reply and fills or refills the grid
 * through one reused HotSearchAdapter. Tapping a term also records it in the local LitePal
 * history, re-saving it as the latest record and trimming the history, before opening the search
 * result screen with the term under "key".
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

public class IndexHotSearchOneFgt extends BaseFgt {
    @Bind(R.id.gv_hot)
    GridView mGvHot;

    /**
     * Created on the first non-empty reply and reused afterwards, so later replies swap its
     * contents instead of giving the grid a new adapter.
     */
    private HotSearchAdapter mAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.index_hot_search_fgt;
    }

    @Override
    public void initViews() {
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initListener() {
        mGvHot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid's adapter supplies HotSearch items, so the item at the tapped position
                // casts to HotSearch.
                HotSearch hotSearch = (HotSearch) parent.getItemAtPosition(position);
                List<HoistorySearch> his = DataSupport.findAll(HoistorySearch.class);
                if (his != null) {
                    // Deletes every stored entry whose text equals the tapped term, so the term
                    // appears only once after it is saved again below.
                    for (int i = 0; i < DataSupport.findAll(HoistorySearch.class).size(); i++) {
                        if (DataSupport.findAll(HoistorySearch.class).get(i).getSearchString().equals(hotSearch.getValue())) {
                            DataSupport.findAll(HoistorySearch.class).get(i).delete();
                        }
                    }
                    HoistorySearch hoistorySearch = new HoistorySearch();
                    hoistorySearch.setSearchString(hotSearch.getValue());
                    hoistorySearch.save();
                    // keep at most six history entries
                    if(DataSupport.findAll(HoistorySearch.class).size()>6){
                        // A save that takes the count from 6 to 7 is undone by one delete of the
                        // record findFirst returns, which brings it back to 6.
                        DataSupport.findFirst(HoistorySearch.class).delete();
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("key", hotSearch.getValue());
                startActivity(IndexSearchResultAty.class, bundle);
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Index index = new Index();
        index.hotSearch(1, this);
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                List<HotSearch> arrayList = AppJsonUtil.getArrayList(result, HotSearch.class);

                Log.i("result","size=="+arrayList.size());
                // The grid shows at most the first nine terms. With no terms, the grid keeps its
                // previous contents.
                if( arrayList.size()>0) {
                    if (mAdapter == null) {
                        // Example: with 12 terms subList(0, 9) keeps the first nine; with 4 terms
                        // Math.min gives 4 and all are kept. subList is a view backed by
                        // arrayList.
                        mAdapter = new HotSearchAdapter(mContext, arrayList.subList(0, Math.min(9, arrayList.size())), R.layout.index_hot_search_item);
                        mGvHot.setAdapter(mAdapter);
                    } else {
                        // removeAll followed by addAll replaces the adapter's items in place,
                        // keeping the adapter already set on the grid.
                        mAdapter.removeAll();
                        mAdapter.addAll(arrayList.subList(0, Math.min(9, arrayList.size())));
                    }
                }

                break;
        }
        super.onSuccess(result, what);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds against the view from super.onCreateView, since a fragment's widgets live in its
        // own view rather than the activity's; mGvHot is null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
