/*
 * Registration screen. The get-code text validates the phone and requests an activation code with
 * tag 0; that reply shows the server message and starts a 60-second countdown that keeps the text
 * disabled. The register button checks every field in turn and submits with tag 1. That reply
 * stores the parsed user and logs into the Easemob chat service. Only a successful chat login
 * marks the user logged in, closes any tracked LoginAty, opens the main screen if needed and
 * finishes.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.peldevan.android.frame.utils.AppManager;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.http.RegisterLog;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.setting.UserAgreementAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 注册
 */
public class RegisAty extends BaseAty {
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
    @Bind(R.id.edit_recommend)
    EditText editRecommend;
    @Bind(R.id.cbox_agreement)
    CheckBox cboxAgreement;

    private RegisterLog registerLog;
    /**
     * Holds the running countdown so onDestroy can cancel it; null until the first code reply
     * arrives.
     */
    private MyCount myCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("注册");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks once the screen is gone; the timer also skips work if
        // tvGetVerify is null.
        if (myCount != null) {
            myCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.regist_aty;
    }

    @Override
    public void initData() {
        registerLog = new RegisterLog();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_agreement, R.id.tv_get_verify, R.id.fbtn_regist})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putString("type", "userRegisterAgreement");
                startActivity(UserAgreementAty.class, bundle);
                break;
            case R.id.tv_get_verify:
                // Only the phone is needed to request a code; the other inputs are read when
                // registering.
                String account = editPhone.getText().toString();
                if (!Toolkit.isMobile(account)) {
                    showToast("请输入正确的手机号");
                } else {
                    showLoadingDialog();
                    // The "activate" argument and tag 0 go with the request, and onSuccess case 0
                    // starts the countdown for this reply.
                    registerLog.sendVerify(account, "activate", 0, this);
                }
                break;
            case R.id.fbtn_regist:
                String mobule = editPhone.getText().toString();
                String verify = editVerify.getText().toString();
                String pwd = editPwd.getText().toString();
                String repwd = editRepwd.getText().toString();
                String m_recommend_account = editRecommend.getText().toString();
                // Checks stop at the first failure: equality is compared only after both passwords
                // are non-empty, and the agreement box is checked last. The recommend field is
                // optional and is sent as typed, even when empty.
                if (!Toolkit.isMobile(mobule)) {
                    showToast("请输入正确的手机号");
                } else if (Toolkit.isEmpty(verify)) {
                    showToast("请输入验证码");
                } else if (Toolkit.isEmpty(pwd)) {
                    showToast("请输入密码");
                } else if (Toolkit.isEmpty(repwd)) {
                    showToast("请确认密码");
                } else if (!pwd.equals(repwd)) {
                    showToast("密码输入不一致，请确认");
                } else if (!cboxAgreement.isChecked()) {
                    showToast("注册app请先同意协议");
                } else {
                    showLoadingDialog();
                    // Tag 1 routes the reply to case 1 in onSuccess.
                    registerLog.register(mobule, verify, pwd, m_recommend_account, 1, this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 0:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // 60 * 1000 ms with a 1000 ms interval gives about one tick per second, and onTick
                // shows whole seconds left, e.g. 59999 ms shows "59  s".
                myCount = new MyCount(60 * 1000, 1000);
                myCount.start();
                // Disabled at once so no tap gets through before the first tick; onFinish enables
                // it again.
                tvGetVerify.setEnabled(false);
                super.onSuccess(result, what);
                break;
            case 1:
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // The user is stored before the chat login, so it is kept even if that login
                // fails.
                final UserInfo user = AppJsonUtil.getObject(result, UserInfo.class);
                UserManger.setUserInfo(this, user);
                EMChatManager.getInstance().login(user.getEasemob_account(), user.getEasemob_password(), new EMCallBack() {

                    @Override
                    public void onSuccess() {
                        RegisAty.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 加载群组
                                EMGroupManager.getInstance().loadAllGroups();
                                // 加载会话
                                EMChatManager.getInstance().loadAllConversations();
                                Log.d("main", "登陆聊天服务器成功！");
                                // Unlike LoginAty, the logged-in flag is set only here, after the
                                // chat login succeeds.
                                UserManger.setIsLogin(getContext(), true);
                                // Any LoginAty that AppManager tracks is closed before the main
                                // screen is shown.
                                AppManager.getInstance().killActivity(LoginAty.class);
                                if (!AppManager.getInstance().isAddActivity(MainViewPageAty.class)) {
                                    startActivity(MainViewPageAty.class, null);
                                }
                                // The loading dialog is dismissed here and in the failure branch,
                                // since case 1 never passes the reply to BaseAty.onSuccess.
                                dismissLoadingDialog();
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        Log.d("main", "登陆聊天服务器失败！");
                        RegisAty.this.runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // 加载群组
                                EMGroupManager.getInstance().loadAllGroups();
                                // 加载会话
                                EMChatManager.getInstance().loadAllConversations();
                                Log.d("main", "登陆聊天服务器成功！");
                                // On failure the screen stays open and the login flag is not set,
                                // though the user info stored above remains.
                                showToast("登陆失败");
                                dismissLoadingDialog();
                            }
                        });
                    }
                });
                break;
            default:
                super.onSuccess(result, what);
                break;
        }

    }

    /**
     * Countdown that relabels tvGetVerify on each tick; both callbacks skip work once the field is
     * null, as after unbind.
     */
    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (tvGetVerify != null) {
                tvGetVerify.setEnabled(false);
                // Integer division drops the remainder, so 1500 ms left shows "1  s".
                tvGetVerify.setText((millisUntilFinished / 1000) + "  s");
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
