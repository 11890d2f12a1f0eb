package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.MatchString;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 修改邮箱：保存成功后提示并关闭，个人资料页在 onResume 中重新加载
 */
public class EditEmailAty extends BaseAty {
    @Bind(R.id.et_email)
    EditText mEtEmail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("修改邮箱");
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_email_aty;
    }

    @Override
    public void initData() {
        mEtEmail.setText(UserManger.getUserInfo(this).getM_email());
    }

    @OnClick(R.id.fbtn_save)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        String email = mEtEmail.getText().toString().trim();
        if (!MatchString.isEmail(email)) {
            showToast("邮箱格式不正确");
            return;
        }
        showLoadingDialog();
        new Member().modifyEmail(UserManger.getM_id(this), email, this, 0);
    }

    @Override
    public void onSuccess(String result, int what) {
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
        finish();
        super.onSuccess(result, what);
    }
}
