/*
 * Lets the user pick a city: either the located address, a typed city name, or an entry in a list
 * that can be jumped to by letter. requestData and the commit button both call
 * Index.getCityLocation with request code 1, and onSuccess for code 1 puts the result into the
 * list. Tapping the located address or a list row saves that name with UserManger.setAddress, sets
 * RESULT_OK and closes the screen. mListView is found in initData, so initListener and
 * onTouchingLetterChanged need initData to have run first.
 */
package com.ixvonor.niubai.ui.index;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.adapter.IndexAddressAdapter;
import com.ixvonor.niubai.domain.IndexAddressInfo;
import com.ixvonor.niubai.http.Index;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.SideBar;

import java.util.ArrayList;

/**
 * 重新选择定位城市
 */
public class IndexAddressAty extends BaseAty implements SideBar.OnTouchingLetterChangedListener {
    @Bind(R.id.et_city)
    EditText mEtCity;
    /**
     * Found with findViewById in initData rather than bound by ButterKnife, so it is null until
     * initData runs.
     */
    private ListView mListView;
    /**
     * Created by the first code-1 response and reused after that; it is null until then, which
     * onTouchingLetterChanged checks for.
     */
    private IndexAddressAdapter mAdapter;
    @Bind(R.id.tv_address)
    TextView tv_address;
    @Bind(R.id.ll_empty)
    LinearLayout mLlEmpty;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("城市定位");
    }

    @Override
    public int getLayoutId() {
        return R.layout.index_address_layout;
    }

    @Override
    public void initData() {
        tv_address.setText(UserManger.getBaiDuAddress(mContext));
        SideBar mSideBar= findViewById(R.id.m_sidrbar);
        TextView mDialog=findViewById(R.id.tv_dialog);
        mListView = findViewById(R.id.lv_address);
        // The list shows mLlEmpty while it has no adapter or its adapter holds no rows.
        mListView.setEmptyView(mLlEmpty);
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(this);
    }

    @Override
    @OnClick({R.id.tv_address,R.id.tv_commit})
    public void btnClick(View view){
        super.btnClick(view);
        switch (view.getId()){
            case R.id.tv_address:
                // Saves the shown located text as the chosen address.
                UserManger.setAddress(mContext, tv_address.getText().toString());
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.tv_commit:
                // The name is trimmed first, so input made only of spaces is rejected as well.
                if (mEtCity.getText().toString().trim().equals("")){
                        showToast("请输入城市名");
                        return;
                }
                String city = mEtCity.getText().toString().trim();
                Index index = new Index();
                // Uses the same request code 1 as requestData, so the search result replaces the
                // list contents in onSuccess.
                index.getCityLocation(1, this, city);
                break;

        }
    }
    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Saves the region name of the tapped row.
                IndexAddressInfo info = (IndexAddressInfo)parent.getItemAtPosition(position);
                setResult(RESULT_OK);
                UserManger.setAddress(mContext, info.getRegion_name());
                finish();

            }
        });
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Index index = new Index();
        // Passes null for the city, where the commit button passes the typed name.
        index.getCityLocation(1, this,null);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // With no adapter yet the position is 0, so the list moves to the top. For example,
        // touching "C" asks the adapter for section 'C'. If the adapter returns 12, row 12 is
        // selected. If it returns -1, the list does not move, except for a letter containing "A",
        // which goes to the top.
        int position = mAdapter!=null?mAdapter.getPositionForSection(s.charAt(0)):0;
        if (position != -1) {
            mListView.setSelection(position);
        } else if (s.contains("A")) {
            mListView.setSelection(0);
        }
    }
    @Override
    public void onSuccess(String responseJson, int what) {
        switch (what){
            case 1:
                ArrayList<IndexAddressInfo> datas = (ArrayList<IndexAddressInfo>) AppJsonUtil.getArrayList(responseJson, IndexAddressInfo.class);
                // The first response creates the adapter and attaches it. Later responses empty
                // the same adapter and refill it, so the list keeps the adapter that was first
                // attached.
                if (mAdapter==null){
                    mAdapter = new IndexAddressAdapter(this,datas, R.layout.index_address_item);
                    mListView.setAdapter(mAdapter);
                }else {
                    mAdapter.removeAll();
                    mAdapter.addAll(datas);
                }

                break;
        }
        // super.onSuccess runs after this screen's own handling, for every request code.
        super.onSuccess(responseJson, what);
    }
}
