/*
 * Lists the user's bank cards, then either returns one to the caller or unbinds one. The list
 * request is tagged what 0 and fills the shared list in place, so the adapter only needs
 * notifyDataSetChanged. The unbind request is tagged 1 and is followed by a fresh list request.
 * The list is fetched in requestData and again on each later onResume.
 */
package com.ixvonor.niubai.ui.wallet;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.adapter.BankListAdapter;
import com.ixvonor.niubai.domain.BankInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡。int "type" 为 2 时是选择模式：点一张卡以 RESULT_OK 返回 "m_bank_id" 和 "bank_name"；
 * 否则点一张卡可解除绑定。回到本页时重新加载（添加银行卡页成功后直接关闭）。
 */
public class MineBanksAty extends BaseAty {
    @Bind(R.id.listview)
    ListView mListView;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;
    /**
     * The adapter is given this same list object, so the list must be changed in place (clear,
     * addAll) rather than replaced.
     */
    private List<BankInfo> list = new ArrayList<>();
    private BankListAdapter adapter;
    private Member member;
    private boolean isChoose;
    /** 第一次 onResume 不重复 requestData 已发出的请求 */
    private boolean isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle(isChoose ? "选择银行卡" : "我的银行卡");
    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_banks_aty;
    }

    @Override
    public void initData() {
        // Any value other than 2 means browse mode, including a missing extra, which defaults to
        // 1.
        isChoose = getIntent().getIntExtra("type", 1) == 2;
        member = new Member();
        adapter = new BankListAdapter(this, list, R.layout.mine_bank_item, this);
        // With no cards the list view hides and the empty text shows in its place.
        mListView.setEmptyView(mTvEmpty);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Declared final so the dialog's button listener can still read the card after
                // this method returns.
                final BankInfo info = list.get(position);
                if (isChoose) {
                    Intent intent = new Intent();
                    intent.putExtra("m_bank_id", info.getM_bank_id());
                    intent.putExtra("bank_name", info.getBank_name());
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                new AlertDialog.Builder(MineBanksAty.this)
                        .setMessage("确定解除绑定该银行卡？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showLoadingDialog();
                                // Tagged 1 so onSuccess takes the non-list branch.
                                member.deleteMemberBank(info.getM_bank_id(), MineBanksAty.this, 1);
                            }
                        }).show();
            }
        });
    }

    @Override
    public void requestData() {
        showLoadingContent();
        member.memberBankList(UserManger.getM_id(this), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isResume) {
            // Unlike requestData, this does not show the loading state, so the old list stays
            // visible while the reload runs.
            member.memberBankList(UserManger.getM_id(this), this, 0);
        }
        isResume = true;
    }

    @OnClick(R.id.fbtn_add)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        startActivity(AddBankAty.class, null);
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            list.clear();
            // Old entries are dropped first, so a card that is gone on the server also disappears
            // from the screen.
            list.addAll(AppJsonUtil.getArrayList(result, BankInfo.class));
            adapter.notifyDataSetChanged();
        } else {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // After an unbind the list is fetched again rather than edited locally, so the screen
            // shows what the server now holds.
            member.memberBankList(UserManger.getM_id(this), this, 0);
        }
        super.onSuccess(result, what);
    }
}
