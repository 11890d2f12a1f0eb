/*
 * Third step of recovering the payment password: the user types a new password twice into grid
 * password views, and btnClick checks both entries before sending the reset request with the
 * member id under command id 0. On success the screen shows the server's message, closes the first
 * and second recovery steps through AppManager and finishes itself, so the whole recovery flow
 * ends at once.
 */
package com.ixvonor.niubai.ui.wallet;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peldevan.android.frame.utils.AppManager;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 说明：找回支付密码第三步
 */
public class FindPayPwdThreety extends BaseAty {
    @Bind(R.id.find_tv_title)
    TextView tvTitle;
    @Bind(R.id.pswView_pwd)
    GridPasswordView pswViewPwd;
    @Bind(R.id.pswView_repwd)
    GridPasswordView pswViewRepwd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("找回支付密码");
        tvTitle.setText(Html.fromHtml("安全验证 > <font color=\"#3DCDFE\">找回支付密码</font>"));
    }
    @Override
    public int getLayoutId() {
        return R.layout.find_pay_password_three_aty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }
    @OnClick({R.id.fbtn_confirm})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        String s1=pswViewPwd.getPassWord();
        String s2=pswViewRepwd.getPassWord();
        // Only the first entry's length is tested, because the second must then equal it exactly
        // and so cannot be shorter. For example "12345" gets the incomplete toast, while "123456"
        // against "123465" passes this test and fails the equality one.
        if (s1.length()<6){
            showToast("密码输入不完整");
        }else if (!s1.equals(s2)){
            showToast("密码输入不一致");
        }else{
            showLoadingDialog();
            new Member().resetPayPassThree(UserManger.getM_id(this),s1,this,0);
        }
    }
    @Override
    public void onSuccess(String response, int commandId) {
        showToast(AppJsonUtil.getResultInfo(response).getMessage());
        AppManager.getInstance().killActivity(FindPayPwdTwoAty.class);
        AppManager.getInstance().killActivity(FindPayPwdAty.class);
        finish();
        super.onSuccess(response, commandId);
    }
}
