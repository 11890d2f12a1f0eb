/*
 * Collects a bank-card binding: the user picks a bank on a separate screen, fills in card number,
 * holder name, ID number and phone, and accepts an agreement. Picking the bank uses
 * `startActivityForResult`, and `onActivityResult` stores the returned bank id and shows its name.
 * Confirm checks the fields in a fixed order, stops at the first failure with a toast, and sends
 * everything through `Member` with request code 0. A successful reply shows the server's message
 * and closes the screen.
 */
package com.ixvonor.niubai.ui.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.setting.UserAgreementAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * @Description 添加银行卡
 */

public class AddBankAty extends BaseAty {
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;
    @Bind(R.id.edit_number)
    EditText editNumber;
    @Bind(R.id.edit_name)
    EditText editName;
    @Bind(R.id.edit_idcart)
    EditText editIdcart;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.cbox_agreement)
    CheckBox cboxAgreement;
    /**
     * Created in `initData`; it sends the bind request when confirm is pressed.
     */
    private Member member;
    /**
     * Holds the bank id returned by the selection screen; it stays null until a selection comes
     * back, which blocks confirm.
     */
    private String support_bank_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的银行卡");
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_bank_aty;
    }

    @Override
    public void initData() {
        member = new Member();
    }

    /**
     * This screen loads nothing at start; its only request is sent from confirm.
     */
    @Override
    public void requestData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is read as a bank selection: the "id" extra is kept for the request and
        // the "name" extra is displayed.
        if (resultCode == Activity.RESULT_OK) {
            support_bank_id = data.getStringExtra("id");
            tvBankName.setText(data.getStringExtra("name"));
        }

    }

    @OnClick({R.id.linerly_bank, R.id.fbtn_confirm, R.id.tv_agreement})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.linerly_bank:
                // Opens the supported-bank list with request code 100; its result arrives in
                // `onActivityResult`.
                startActivityForResult(SuportBankAty.class, null, 100);
                break;
            case R.id.fbtn_confirm:
                String number = editNumber.getText().toString();
                String name = editName.getText().toString();
                String card = editIdcart.getText().toString();
                String phone = editPhone.getText().toString();

                // Checks run in a fixed order: bank, card number, name, ID number, phone, then the
                // agreement. Only the first failing check is reported, and nothing is sent.
                if (Toolkit.isEmpty(support_bank_id)) {
                    showToast("请先选择开户行");
                    return;
                }

                if (Toolkit.isEmpty(number)) {
                    showToast("请先输入银行卡号");
                    return;
                }

                if (Toolkit.isEmpty(name)) {
                    showToast("请先输入开户人姓名");
                    return;
                }
                if (Toolkit.isEmpty(card)) {
                    showToast("请先输入身份证号");
                    return;
                }
                if (Toolkit.isEmpty(phone)) {
                    showToast("请先输入手机号");
                    return;
                }
                if (!cboxAgreement.isChecked()) {
                    showToast("绑定银行卡请先同意协议");
                    return;
                }
                showLoadingDialog();
                // Sends the member id, the selected bank id and the five entered values with
                // request code 0.
                member.addMemberBank(UserManger.getM_id(this), support_bank_id, number, name, card, phone, this, 0);
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                // Tells the agreement screen which text to show.
                bundle.putString("type", "userAgreement");
                startActivity(UserAgreementAty.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // Shows the message from the server reply, then closes this screen before calling the base
        // handler.
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
        finish();
        super.onSuccess(result, what);
    }
}
