/*
 * Collects a title, some content and a type, either "1" or "2" as chosen in the radio group, and
 * posts them as a life message. initData replaces the default type with the "type" intent extra
 * when extras are present. onCreate checks the radio button that matches the type, and the group's
 * listener writes later choices back to it. btnClick requires a non-empty title and non-empty
 * content before sending through LifeMessage with request code 0. onSuccess for that code shows
 * the server's message and closes the screen.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.http.LifeMessage;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

public class PublishMessageAty extends BaseAty{
    @Bind(R.id.edit_titile)
    EditText editTitile;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.radiogroup)
    RadioGroup radiogroup;
    /**
     * "1" goes with radobtn_gongying and "2" with radobtn_qiugou; the default is "1".
     */
    String type="1";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("发布消息");
        // The listener is registered before the check call below, so that call also runs it and
        // keeps type matching the checked button.
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.radobtn_gongying:
                        type = "1";
                        break;
                    case R.id.radobtn_qiugou:
                        type = "2";
                        break;

                }
            }
        });
        // A type other than "1" selects the radobtn_qiugou button.
        if (type.equals("1"))
            radiogroup.check(R.id.radobtn_gongying);
        else
            radiogroup.check(R.id.radobtn_qiugou);
    }

    @Override public int getLayoutId() {
        return R.layout.publish_message_aty;
    }

    @Override public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Once extras exist, the type comes from the "type" string extra.
            type = getIntent().getStringExtra("type");
        }

    }

    @Override
    @OnClick({R.id.fbtn_confirm})
    public void btnClick(View view) {
        super.btnClick(view);
        String titile = editTitile.getText().toString();
        String content = editContent.getText().toString();
        // The title is checked first, so with both fields empty only the title prompt is shown.
        if (Toolkit.isEmpty(titile)) {
            showToast("请填写标题");
        } else if (Toolkit.isEmpty(content)) {
            showToast("请填写发布内容");
        } else {
            // The dialog is shown before the request is sent with the current member id and the
            // chosen type.
            showLoadingDialog();
            LifeMessage lifeMessage = new LifeMessage();
            lifeMessage.addLifeMessage(UserManger.getM_id(this), type, titile, content, this, 0);
        }

    }

    @Override public void onSuccess(String result, int what) {
        if (what == 0) {
            // The message from the parsed result is shown before the screen closes.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            finish();
        }
        // Every response is passed on to BaseAty, including codes other than 0.
        super.onSuccess(result, what);
    }
}
