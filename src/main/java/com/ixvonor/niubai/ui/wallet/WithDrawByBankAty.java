/*
 * Withdraws money to a chosen bank card. initData reads the available balance and a type from the
 * launching intent, and onCreate shows the balance. Tapping the bank name opens MineBanksAty to
 * pick a card, and onActivityResult stores its id and name. Confirm checks the card, the amount
 * and the balance before sending the withdrawal under request code 0, and any success reply is
 * shown before the screen closes.
 */
package com.ixvonor.niubai.ui.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 提现
 */
public class WithDrawByBankAty extends BaseAty {

    @Bind(R.id.withdraw_tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.edit_money)
    EditText editMoney;
    /**
     * Holds the balance from the "price" extra. Parsing fails if that extra is missing or not a
     * number.
     */
    private float price;
    private String m_bank_id;//提现
    private Member member;
    private String bank_name;
    /**
     * Defaults to 1 and is replaced by the "type" extra. It is sent with the withdrawal as text.
     */
    private int type=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("提现");
        // Relies on price having been read in initData. For example, 100.5 renders as ¥ 100.5 in
        // the highlight color.
        tvAllMoney.setText(Html.fromHtml("可提现金额：" + "<font color=\"#3DCDFE\">¥ " + price + "</font>"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_money_aty;
    }

    @Override
    public void initData() {
        price = Float.parseFloat(getIntent().getStringExtra("price"));
        member = new Member();
        type=getIntent().getIntExtra("type",1);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chosen card comes back under the extras "m_bank_id" and "bank_name".
        if (resultCode == RESULT_OK) {
            m_bank_id = data.getStringExtra("m_bank_id");
            tvBankName.setText(data.getStringExtra("bank_name"));
        }
    }

    @Override
    @OnClick({R.id.tv_bank_name, R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_bank_name:
                Bundle bundle = new Bundle();
                // type 2 is passed to MineBanksAty, and 100 is the request code.
                bundle.putInt("type", 2);
                startActivityForResult(MineBanksAty.class, bundle, 100);
                break;
            case R.id.fbtn_confirm:
                if (Toolkit.isEmpty(m_bank_id)) {
                    showToast("请先选择提现银行卡");
                    return;
                }
                String m = editMoney.getText().toString();
                if (Toolkit.isEmpty(m)) {
                    showToast("请先填写提现金额");
                    return;
                }
                // parseFloat throws on text that is not a number, which is rejected like an empty
                // amount. Amounts above the balance are rejected too.
                float money;
                try {
                    money = Float.parseFloat(m);
                } catch (NumberFormatException e) {
                    showToast("请先填写提现金额");
                    return;
                }
                // Example: with a balance of 100.5, the input "120" is rejected here. The input
                // "50" passes and is sent as "50.0", because the amount goes out as the parsed
                // float's text.
                if (money > price) {
                    showToast("金额不足无法提现");
                    return;
                }
                showLoadingDialog();
                member.withdraw(UserManger.getM_id(this), m_bank_id, "" + money,""+type, this, 0);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
        finish();
        super.onSuccess(result, what);
    }
}
