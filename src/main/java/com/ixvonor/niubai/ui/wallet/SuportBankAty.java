/*
 * Shows the list of supported banks and returns the one tapped to the caller. initData creates the
 * backing list, onCreate wraps it in an adapter, requestData asks the server for the banks, and
 * onSuccess appends them and refreshes the list view.
 */
package com.ixvonor.niubai.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.ixvonor.niubai.adapter.SuportBankAdapter;
import com.ixvonor.niubai.domain.SupportBank;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持银行
 */
public class SuportBankAty extends BaseAty {

    @Bind(R.id.listview)
    ListView listview;
    private SuportBankAdapter adapter;
    private List<SupportBank> list;
    private Member member;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("选择开户行");
        // The adapter is given list itself, so rows added later show up after
        // notifyDataSetChanged. list must already exist at this point.
        adapter=new SuportBankAdapter(this,list,R.layout.suport_bank_listitem,this);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                // The result carries the tapped bank under the extras "name" and "id", then the
                // screen closes with RESULT_OK.
                intent.putExtra("name",list.get(position).getBank_name());
                intent.putExtra("id",list.get(position).getSupport_bank_id());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.suport_bank_aty;
    }

    @Override
    public void initData() {
        list=new ArrayList<>();
        member=new Member();
    }

    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        member.supportBank(this,0);
    }

    @Override
    public void onSuccess(String result, int what) {
        // Rows are appended rather than replaced, and the adapter shows them only after the notify
        // call below.
        list.addAll(AppJsonUtil.getArrayList(result,SupportBank.class));
        adapter.notifyDataSetChanged();
        super.onSuccess(result, what);
    }


}
