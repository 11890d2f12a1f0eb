/*
 * Password change screen. The confirm button checks the three inputs and, when they pass, sends
 * the stored member id with the old and new passwords through Member. Any reply that reaches
 * onSuccess shows the server message and closes the screen.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

public class ResetPwdAty extends BaseAty {
    @Bind(R.id.edit_old_pwd)
    EditText editOldPwd;
    @Bind(R.id.edit_new_pwd)
    EditText editNewPwd;
    @Bind(R.id.edit_new_repwd)
    EditText editNewRepwd;
    private Member member;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("修改密码");
    }

    @Override
    public int getLayoutId() {
        return R.layout.reset_pwd_aty;
    }

    @Override
    public void initData() {
        member = new Member();
    }

    @Override
    public void requestData() {

    }

    /**
     * Only one view is bound to this handler, so it does not branch on view id.
     */
    @OnClick(R.id.fbtn_confirm)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        String oldPwd = editOldPwd.getText().toString();
        String pwd = editNewPwd.getText().toString();
        String repwd = editNewRepwd.getText().toString();
        // Checks stop at the first failure; the new entries are compared only when both are
        // non-empty.
        if (Toolkit.isEmpty(oldPwd)) {
            showToast("请输入旧密码");
        } else if (Toolkit.isEmpty(pwd)) {
            showToast("请输入新密码");
        } else if (Toolkit.isEmpty(repwd)) {
            showToast("请确认密码");
        } else if (!pwd.equals(repwd)) {
            showToast("密码输入不一致，请确认");
        } else {
            showLoadingDialog();
            // Here the callback comes before the tag, the reverse of the RegisterLog calls.
            member.modifyPassword(UserManger.getM_id(this), oldPwd, pwd, this, 0);
        }

    }

    @Override
    public void onSuccess(String result, int what) {
        // The tag is not checked, so every success reply closes the screen, and finish runs before
        // super.onSuccess.
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
        finish();
        super.onSuccess(result, what);
    }
}
