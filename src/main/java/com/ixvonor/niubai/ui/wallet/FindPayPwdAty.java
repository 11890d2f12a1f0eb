/*
 * Runs the first step of recovering the pay password by SMS code. Sending a code (request code 0)
 * disables the send button and starts a 60-second countdown that re-enables it. Confirming
 * (request code 1) submits the account and the entered code, and on success opens the next step.
 * The account's masked phone number is shown on creation, and the timer is cancelled in
 * `onDestroy`.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.http.RegisterLog;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.FTextView;

/**
 * @Description 找回支付密码
 */

public class FindPayPwdAty extends BaseAty {
    @Bind(R.id.find_tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.find_paypwd_tv_verify)
    FTextView tvVerify;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Set only after a code is sent successfully, so it can still be null when the screen is
     * destroyed.
     */
    private MyCount count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("找回支付密码");
        // Renders the breadcrumb with its first part in color through HTML markup.
        tvTitle.setText(Html.fromHtml("<font color=\"#3DCDFE\"> 安全验证" + "</font>" + ">" + "找回支付密码"));
        // 手机号中间四位以*号遮挡
        String phone = UserManger.getUserInfo(this).getAccount().substring(0, 3) + "****" + UserManger.getUserInfo(this)
                .getAccount().substring(7, 11);
        // The account is masked as its first three characters, four asterisks, then characters 7
        // to 10; "12345678901" becomes "123****8901". An account shorter than 11 characters makes
        // `substring` throw.
        tvPhone.setText("短信手机号：" + phone);
    }

    @Override
    protected void onDestroy() {
        // Cancels the timer so it stops calling back into this screen after it is destroyed.
        if (count != null) {
            count.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_paypwd_one_aty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.fbtn_confirm, R.id.find_paypwd_tv_verify})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.find_paypwd_tv_verify:
                showLoadingDialog();
                // Requests an SMS code for the user's account with purpose "re_pay" and request
                // code 0.
                new RegisterLog().sendVerify(UserManger.getUserInfo(this).getAccount(), "re_pay", 0, this);
                break;
            case R.id.fbtn_confirm:
                String verify = editVerify.getText().toString();
                // An empty code is rejected locally, and nothing is sent.
                if (Toolkit.isEmpty(verify)) {
                    showToast("请先输入验证码");
                    return;
                }
                showLoadingDialog();
                // Verifies the code with request code 1; `onSuccess` opens the next step only for
                // that code.
                new Member().resetPayPassOne(UserManger.getUserInfo(this).getAccount(), verify, this, 1);
                break;
        }

    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Disabling the button right away keeps it from being tapped again before the first
            // tick arrives.
            tvVerify.setEnabled(false);
            // Counts down 60000 ms with a tick every 1000 ms, so the button shows remaining
            // seconds until `onFinish` re-enables it.
            count = new MyCount(60000, 1000);
            count.start();
        } else if (what == 1) {
            // Opens the next recovery screen and keeps this one open.
            startActivity(FindPayPwdThreety.class, null);
        }
        super.onSuccess(result, what);
    }

    /**
     * 获取验证码倒计时
     */
    private class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        } // millisInFuture表示以毫秒为单位 倒计时的总数

        @Override
        public void onTick(long millisUntilFinished) { // 以countDownInterval为间隔回调，需对UI判空
            if (tvVerify != null) {
                tvVerify.setEnabled(false);
                // Integer division floors the remaining milliseconds; 59400 ms shows as "59  s".
                tvVerify.setText(millisUntilFinished / 1000 + "" + "  s");
            }// 以秒为单位显示
        }

        @Override
        public void onFinish() { // 表示结束
            if (tvVerify != null) {
                // Restores the button after the countdown so another code can be requested.
                tvVerify.setEnabled(true);
                tvVerify.setText("立即验证");
            }
        }
    }
}
