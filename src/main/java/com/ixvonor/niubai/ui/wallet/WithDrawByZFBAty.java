/*
 * Withdraws money to an Alipay account. initData reads the balance and a type from the intent, and
 * onCreate shows the balance. Confirm validates the account, holder name, phone and amount in that
 * order, stopping at the first gap with a toast. It then checks the amount against the balance
 * before sending the request under code 0, and any success reply is shown as a toast before the
 * screen closes.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.ixvonor.niubai.view.FButton;

/**
 * 支付宝提现
 */
public class WithDrawByZFBAty extends BaseAty {
    @Bind(R.id.edit_zfb_number)
    EditText editZfbNumber;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.withdraw_tv_all_money)
    TextView tvAllMoney;
    @Bind(R.id.edit_money)
    EditText editMoney;
    @Bind(R.id.fbtn_confirm)
    FButton fbtnConfirm;
    private float price;

    private Member member;
    /**
     * Defaults to 1 unless the intent carries "type", and it is sent with the request as text.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("提现");
        tvAllMoney.setText(Html.fromHtml("可提现金额：" + "<font color=\"#3DCDFE\">¥ " + price + "</font>"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.withdraw_zfb_money_aty;
    }

    @Override
    public void initData() {
        price = Float.parseFloat(getIntent().getStringExtra("price"));
        member = new Member();
        type = getIntent().getIntExtra("type", 1);
    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_confirm:
                // The account, name and phone fields are trimmed, so input made only of spaces
                // counts as empty. The amount is not trimmed.
                String alipay_number = editZfbNumber.getText().toString().trim();
                String name = editName.getText().toString().trim();
                String mobile = editPhone.getText().toString().trim();
                String m = editMoney.getText().toString();
                if (TextUtils.isEmpty(alipay_number)){
                    showToast("请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(name)){
                    showToast("请输入支付宝用户姓名");
                    return;
                }
                if (TextUtils.isEmpty(mobile)){
                    showToast("请输入联系电话");
                    return;
                }
                if (Toolkit.isEmpty(m)) {
                    showToast("请先填写提现金额");
                    return;
                }
                float money;
                try {
                    // Non-numeric input gets the same toast as an empty amount.
                    money = Float.parseFloat(m);
                } catch (NumberFormatException e) {
                    showToast("请先填写提现金额");
                    return;
                }
                // Example: with a balance of 80, the input "80" passes, because only amounts above
                // the balance are refused.
                if (money > price) {
                    showToast("金额不足无法提现");
                    return;
                }
                showLoadingDialog();
                // The amount is sent as the text m exactly as typed, so "50" stays "50" rather
                // than becoming the parsed float's text.
                member.alipayWithdraw(UserManger.getM_id(this), name, m,alipay_number,""+type,mobile, this, 0);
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
