/*
 * First step of changing the bound phone number. The current number arrives as the "phone" extra,
 * is shown as text, and the user must enter an SMS code sent to it. The get-code text calls
 * sendVerify with type "mo_bind" and request code 0, and success of that call starts a 60-second
 * countdown on the text. The next button submits the number and code through modifyBindOne under
 * code 1, and success of that call opens ModifyPhoneTwoAty for a result. When step two returns a
 * new number, this page passes it to its own caller and closes.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.Intent;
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

/**
 * 修改手机号第一步 验证
 */
public class ModifyPhoneOneAty extends BaseAty {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.edit_verify)
    EditText editVerify;
    @Bind(R.id.tv_get_verify)
    TextView tvGetVerify;

    private Member member;
    /**
     * Countdown started after each successful code request; held in a field so onDestroy can
     * cancel it.
     */
    private MyCount mc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("修改手机号码");
        tvTitle.setText(Html.fromHtml("<font color=\"#77C8E5\">短信验证</font> > 新号码安全验证 > 修改完成"));
        tvPhone.setText(getIntent().getStringExtra("phone"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.mine_modify_phone_one_aty;
    }

    @Override
    public void initData() {
        member=new Member();
    }

    @Override
    @OnClick({R.id.fbtn_next,R.id.tv_get_verify})
    public void btnClick(View view){
        super.btnClick(view);
        switch(view.getId()){
            case R.id.fbtn_next:
                String phone1 = tvPhone.getText().toString();
                String verify = editVerify.getText().toString();
                // Only the code is checked here; the number is the one passed in by the caller.
                if(Toolkit.isEmpty(verify)){
                    showToast("请先填写验证码");
                    return;
                }
                member.modifyBindOne(phone1,verify,ModifyPhoneOneAty.this,1);
                break;
            case R.id.tv_get_verify:
                String phone = tvPhone.getText().toString();
                showLoadingDialog();
                new RegisterLog().sendVerify(phone, "mo_bind", 0, this);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if(what==0){
            tvGetVerify.setEnabled(false);
            // Counts down 60000 ms in 1000 ms steps, shown in whole seconds: for example, 45000 ms
            // left shows "45s". The text stays disabled until onFinish.
            mc = new MyCount(60000, 1000);
            mc.start();
        }else if(what==1){
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            // Request code 1. onActivityResult looks only at resultCode and data, not at this
            // code.
            startActivityForResult(ModifyPhoneTwoAty.class,null,1);
        }
        super.onSuccess(result, what);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The new number from step two is passed on to this page's caller under the same "phone"
        // key, and this step closes as well.
        if(resultCode==RESULT_OK&&data!=null){
            Intent intent=getIntent();
            intent.putExtra("phone",data.getStringExtra("phone"));
            setResult(RESULT_OK,intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the views after the page is gone.
        if (mc != null) {
            mc.cancel();
        }
        super.onDestroy();
    }

    private class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks skip the update once the bound field is null.
            if (tvGetVerify != null) {
                tvGetVerify.setText(millisUntilFinished / 1000 + "s");
                tvGetVerify.setEnabled(false);
            }
        }
        @Override
        public void onFinish() {
            if (tvGetVerify != null) {
                // Re-enables the text with its request label, so another code can be sent.
                tvGetVerify.setText("立即验证");
                tvGetVerify.setEnabled(true);
            }
        }
    }
}
