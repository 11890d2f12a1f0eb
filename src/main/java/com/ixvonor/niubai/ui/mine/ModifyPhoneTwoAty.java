/*
 * Second step of changing the bound phone number: the user enters the new number, requests an SMS
 * code for it and confirms. Both buttons first check the number with Toolkit.isMobile. The code
 * request calls sendVerify with type "new_bind" and request code 0, and its success starts a
 * 60-second countdown. Confirm sends the member id, number and code through modifyBindTwo under
 * code 1. Success of that call highlights the last stage, sets the new number as the "phone"
 * result with RESULT_OK, and closes the page one second later.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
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

/**
 * 修改手机号第二步 完成修改
 */
public class ModifyPhoneTwoAty extends BaseAty {

    private Member member;

    private MyCount mc;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_get_verify)
    TextView tvGetVerify;

    /**
     * Used only to delay finish. It is created with the activity on the main thread, so the
     * delayed finish runs there.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("修改手机号码");
        // The coloured segment marks the current stage; onSuccess moves it to the last stage.
        tvTitle.setText(Html.fromHtml("短信验证 > <font color=\"#77C8E5\">新号码安全验证</font> > 修改完成"));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from ticking after the page is destroyed.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }


    @Override
    public int getLayoutId() {
        return R.layout.mine_modify_phone_two_aty;
    }

    @Override
    public void initData() {
        member=new Member();
    }


    @Override
    @OnClick({R.id.fbtn_confirm,R.id.tv_get_verify})
    public void btnClick(View view){
        super.btnClick(view);
        switch(view.getId()){
            case R.id.fbtn_confirm:
                String phone1 = editPhone.getText().toString();
                // The number is checked before the code, so a bad number is reported first.
                if(!Toolkit.isMobile(phone1)){
                    showToast("请填写正确的手机号码");
                    return;
                }
                String verify = editVerify.getText().toString();
                if(Toolkit.isEmpty(verify)){
                    showToast("请先填写验证码");
                    return;
                }
                showLoadingDialog();
                // Code 1 tells onSuccess that this reply is the final change.
                member.modifyBindTwo(UserManger.getM_id(this),phone1,verify,ModifyPhoneTwoAty.this,1);

                break;
            case R.id.tv_get_verify:
                    String phone = editPhone.getText().toString();
                    // A code is requested only for a number that passes isMobile.
                    if(!Toolkit.isMobile(phone)){
                        showToast("请填写正确的手机号码");
                        return;
                    }
                    showLoadingDialog();
                    new RegisterLog().sendVerify(phone, "new_bind", 0, this);

                break;
        }

    }

    @Override
    public void onSuccess(String result, int what) {
        if(what==0){
            tvGetVerify.setEnabled(false);
            mc = new MyCount(60000, 1000);
            mc.start();
        }else if(what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            tvTitle.setText(Html.fromHtml("短信验证 > 新号码安全验证 > <font color=\"#77C8E5\">修改完成</font>"));

            // Reuses the intent that started this page to carry the new number under "phone", the
            // key ModifyPhoneOneAty reads in its onActivityResult.
            Intent intent=getIntent();
            intent.putExtra("phone",editPhone.getText().toString());
            setResult(RESULT_OK,intent);
            // finish waits 1000 ms, so the message and the final stage stay visible. The result is
            // already set, so the caller receives it when the page closes.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            },1000);
        }
        super.onSuccess(result, what);
    }

    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick, and onFinish, skip the update when the bound field is null.
            if (tvGetVerify != null) {
                tvGetVerify.setText(millisUntilFinished / 1000 + "s");
                tvGetVerify.setEnabled(false);
            }
        }
        @Override
        public void onFinish() {
            if (tvGetVerify != null) {
                tvGetVerify.setText("立即验证");
                tvGetVerify.setEnabled(true);
            }
        }
    }
}
