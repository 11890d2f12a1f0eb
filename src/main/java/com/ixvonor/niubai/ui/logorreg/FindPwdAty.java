/*
 * Password recovery: the user enters a phone number, requests an SMS code, then submits the code
 * with a new password typed twice. btnClick validates the input and starts one of two requests,
 * tagged 0 for sending the code and 1 for resetting the password. onSuccess uses that tag either
 * to lock the code button behind a 60 s countdown or to close the screen. Both requests go through
 * the Member and RegisterLog objects created in initData.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.os.Bundle;
import android.os.CountDownTimer;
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

/**
 * Description: 找回密码
 */

public class FindPwdAty extends BaseAty {
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_get_verify)
    TextView tvGetVerify;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.edit_repwd)
    EditText editRepwd;
    private RegisterLog registerLog;
    private Member member;
    /**
     * Kept so that onDestroy can cancel it. It stays null until the first code request succeeds.
     */
    private MyCount myCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("找回密码");
    }

    @Override
    protected void onDestroy() {
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.find_login_pwd_aty;
    }

    @Override
    public void initData() {
        member = new Member();
        registerLog = new RegisterLog();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_get_verify,R.id.fbtn_confirm})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        String account;
        switch (view.getId()) {
            case R.id.tv_get_verify:
                account = editPhone.getText().toString();
                if (!Toolkit.isMobile(account)) {
                    showToast("请输入正确的手机号");
                    break;
                }
                showLoadingDialog();
                // The trailing 0 is the tag that onSuccess matches to start the countdown.
                registerLog.sendVerify(account, "retrieve", 0, this);
                break;
            case R.id.fbtn_confirm:
                account = editPhone.getText().toString();
                String verify=editVerify.getText().toString();
                String pwd=editPwd.getText().toString();
                String repwd=editRepwd.getText().toString();
                // The checks run in order and stop at the first failure, so only one toast shows.
                // For example, a valid number with an empty code and an empty password reports
                // only the missing code.
                if (!Toolkit.isMobile(account)) {
                    showToast("请输入正确的手机号");
                    break;
                }
                if(Toolkit.isEmpty(verify)){
                    showToast("请输入验证码");
                    break;
                }
                if(Toolkit.isEmpty(pwd)){
                    showToast("请输入密码");
                    break;
                }
                if(Toolkit.isEmpty(repwd)){
                    showToast("请确认密码");
                    break;
                }
                // This runs only after both fields are known to be non-empty, so this toast means
                // the two typed values differ.
                if(!pwd.equals(repwd)){
                    showToast("密码输入不一致，请确认");
                    break;
                }
                showLoadingDialog();
                // Tag 1 makes onSuccess show the server message and then close the screen.
                member.resetPassword(account,verify,pwd,this,1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // 60 s countdown before a new code can be requested
                myCount = new MyCount(60 * 1000, 1000);
                myCount.start();
                // The button is disabled at once rather than on the first tick. onFinish enables
                // it again after 60 000 ms.
                tvGetVerify.setEnabled(false);
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, what);
    }
    /**
     * Ticks once a second and shows the whole seconds left on the code button; for example, 59 999
     * ms left shows "59  s". When the time runs out, the button is restored. The null checks cover
     * ticks that arrive after the views are cleared.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetVerify != null) {
                tvGetVerify.setEnabled(false);
                tvGetVerify.setText(millisUntilFinished / 1000 + "  s");
            }
        }

        @Override
        public void onFinish() {
            if (tvGetVerify != null) {
                tvGetVerify.setEnabled(true);
                tvGetVerify.setText("获  取");
            }
        }
    }
}
