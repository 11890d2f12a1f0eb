/*
 * Lets the user change their nickname. The field starts with the nickname stored for the current
 * user. On save, the text must not be blank; then a loading dialog is shown and the change is sent
 * with the user's member id. The success callback shows the server's message and closes the
 * screen.
 */
package com.ixvonor.niubai.ui.mine;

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

/**
 * 修改昵称：保存成功后提示并关闭，个人资料页在 onResume 中重新加载
 */
public class EditNameAty extends BaseAty {
    @Bind(R.id.et_name)
    EditText mEtName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("修改昵称");
    }

    @Override
    public int getLayoutId() {
        return R.layout.edit_name_aty;
    }

    @Override
    public void initData() {
        mEtName.setText(UserManger.getUserInfo(this).getM_nickname());
    }

    @OnClick(R.id.fbtn_save)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // Trimming first means a name made only of spaces counts as empty and is refused.
        String name = mEtName.getText().toString().trim();
        if (Toolkit.isEmpty(name)) {
            showToast("请输入昵称");
            return;
        }
        showLoadingDialog();
        new Member().modifyNickname(UserManger.getM_id(this), name, this, 0);
    }

    @Override
    public void onSuccess(String result, int what) {
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
        finish();
        super.onSuccess(result, what);
    }
}
