/*
 * Sends user feedback. On submit, the trimmed content must not be blank. A loading dialog is then
 * shown, and the content and the trimmed contact, which may be empty, go to the feedback request.
 * The success callback shows the server's message and closes the form.
 */
package com.ixvonor.niubai.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.http.Feedback;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

/**
 * 意见反馈：内容必填，联系方式选填；提交成功后提示并关闭
 */
public class FaceBackAty extends BaseAty {
    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.et_contact)
    EditText mEtContact;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("意见反馈");
    }

    @Override
    public int getLayoutId() {
        return R.layout.faceback_aty;
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.fbtn_commit)
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        String content = mEtContent.getText().toString().trim();
        // Because the text was trimmed first, input made only of spaces or line breaks is refused
        // here.
        if (Toolkit.isEmpty(content)) {
            showToast("请填写反馈内容");
            return;
        }
        showLoadingDialog();
        new Feedback().addFeedback(content, mEtContact.getText().toString().trim(), 0, this);
    }

    @Override
    public void onSuccess(String result, int what) {
        showToast(AppJsonUtil.getResultInfo(result).getMessage());
        finish();
        super.onSuccess(result, what);
    }
}
