/*
 * Login screen. When remember was checked, it pre-fills the phone and password from the
 * "loginInfo" preferences; the login button validates input and sends the request through
 * RegisterLog with tag 0. onSuccess handles that tag by saving or clearing the remembered
 * credentials, marking the user logged in and storing the parsed UserInfo. It then logs into the
 * Easemob chat service with the account that UserInfo carries. Only a successful chat login starts
 * the main screen if needed and finishes this one.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;
import com.peldevan.android.frame.manger.UserInfoManger;
import com.peldevan.android.frame.utils.AppManager;
import com.peldevan.android.frame.utils.SPUtils;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.http.RegisterLog;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.MainViewPageAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

public class LoginAty extends BaseAty {

    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_pwd)
    EditText editPwd;
    @Bind(R.id.cbox_remember_pwd)
    CheckBox cboxRememberPwd;
    //手机号
    private String account;
    //密码
    private String pwd;
    private SPUtils spUtils;
    private RegisterLog registerLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("登录");
        // spUtils is assigned only in initData, so BaseAty's onCreate must have called initData by
        // this point; the key string must match the one written in onSuccess.
        boolean isRemeber = (boolean) spUtils.get("isRemaeber", false);
        if (isRemeber) {
            account = (String) spUtils.get("account", "");
            pwd = (String) spUtils.get("pwd", "");
            editPhone.setText(account);
            editPwd.setText(pwd);
            cboxRememberPwd.setChecked(true);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_regist, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_regist) {
            startActivity(RegisAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_aty;
    }

    @Override
    public void initData() {
        spUtils = new SPUtils(this, "loginInfo");
        registerLog = new RegisterLog();
    }

    @Override
    public void requestData() {

    }

    @Override
    public void finish() {
        // hasAnimiation is true only while AppManager reports MainViewPageAty as added, and it is
        // set before super.finish() so the base call sees the current value.
        if (AppManager.getInstance().isAddActivity(MainViewPageAty.class)) {
            hasAnimiation = true;
        } else {
            hasAnimiation = false;
        }
        super.finish();
    }

    @OnClick({R.id.fbtn_login, R.id.ftv_forget_pwd})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.fbtn_login:
                // The phone and password go into fields, not locals, because onSuccess later saves
                // these exact values when remember is checked.
                account = editPhone.getText().toString();
                pwd = editPwd.getText().toString();
                // Checks stop at the first failure, so an empty password is reported only once the
                // account passes Toolkit.isMobile.
                if (!Toolkit.isMobile(account)) {
                    showToast("请输入正确的登陆账号");
                } else if (Toolkit.isEmpty(pwd)) {
                    showToast("请先输入密码");
                } else {
                    showLoadingDialog();
                    // Tag 0 marks this as the login request; this activity is the callback, and
                    // onSuccess keys its login handling on what == 0.
                    registerLog.login(account, pwd, 0, this);
                }
                break;
            case R.id.ftv_forget_pwd:
                startActivity(FindPwdAty.class, null);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {
            // The saved values are the ones typed at click time; unchecking only writes false to
            // the flag, leaving the old account and password stored but unused by onCreate.
            if (cboxRememberPwd.isChecked()) {
                spUtils.put("isRemaeber", true);
                spUtils.put("account", account);
                spUtils.put("pwd", pwd);
            } else {
                spUtils.put("isRemaeber", false);
            }
            //登陆成功
            UserInfoManger.setIsLogin(this, true);
            // The reply is parsed and stored before the chat login, so the stored user exists
            // whatever the chat login returns.
            final UserInfo info = AppJsonUtil.getObject(result, UserInfo.class);
            UserManger.setUserInfo(this, info);
            // Both chat outcomes are posted to the main thread with runOnUiThread before they
            // touch views, toasts or activities.
            EMChatManager.getInstance().login(info.getEasemob_account(), info.getEasemob_password(), new EMCallBack() {

                @Override
                public void onSuccess() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // 加载群组
                            EMGroupManager.getInstance().loadAllGroups();
                            // 加载会话
                            EMChatManager.getInstance().loadAllConversations();
                            Log.d("main", "登陆聊天服务器成功！");
                            showToast("登录成功");
                            // With what 100 this call takes the else branch to BaseAty.onSuccess;
                            // tag 0 would rerun the whole login handling.
                            LoginAty.this.onSuccess("", 100);
                            // MainViewPageAty is started only if AppManager does not already hold
                            // it.
                            if (!AppManager.getInstance().isAddActivity(MainViewPageAty.class)) {
                                startActivity(MainViewPageAty.class, null);
                            }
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
                    LoginAty.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // 加载群组
                            EMGroupManager.getInstance().loadAllGroups();
                            // 加载会话
                            EMChatManager.getInstance().loadAllConversations();
                            Log.d("main", "登陆聊天服务器成功！");
                            // On chat login failure the login flag is reset to false while the
                            // UserInfo saved above stays, and the screen stays open so the user
                            // can try again.
                            UserInfoManger.setIsLogin(LoginAty.this, false);
                            LoginAty.this.onSuccess("", 100);
                            showToast("登录失败");
                        }
                    });
                }
            });

        } else {
            super.onSuccess(result, what);
        }
    }
}
