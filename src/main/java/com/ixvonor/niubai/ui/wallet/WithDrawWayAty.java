/*
 * Chooses how to withdraw. A tap on either row copies price and type from the incoming intent into
 * a new bundle, opens the matching withdraw screen, and closes this one.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

/**
 * 提现方式：银行卡或支付宝，把 "price"（可提现金额）和 "type"（1 会员，2 商家）原样交给下一页
 */
public class WithDrawWayAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("提现方式");
    }

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_way_aty;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_bank, R.id.tv_zfb})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        Bundle bundle = new Bundle();
        bundle.putString("price", getIntent().getStringExtra("price"));
        // A missing type defaults to 1; a missing price is passed on as null.
        bundle.putInt("type", getIntent().getIntExtra("type", 1));
        startActivity(view.getId() == R.id.tv_bank ? WithDrawByBankAty.class : WithDrawByZFBAty.class, bundle);
        // Because this screen finishes here, going back from the withdraw screen skips this
        // chooser.
        finish();
    }
}
