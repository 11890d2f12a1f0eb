/*
 * Runs the settings screen. onCreate shows the logout button only for a logged-in user and copies
 * the stored recommendation preference into the toggle, whose changes are written straight back
 * through UserManger. Every tappable row reaches btnClick through the generated binder, which
 * switches on the view id to open a sub-screen, run an update check, clear the image caches or log
 * out. The common-problems and user-agreement rows share UserAgreementAty and differ only in the
 * "type" extra that screen reads. initData and requestData have nothing to load here.
 */
package com.ixvonor.niubai.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.easemob.chat.EMChatManager;
import com.peldevan.android.frame.manger.UserInfoManger;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.logorreg.ResetPwdAty;
import com.ixvonor.niubai.update.AppUpdateUtil;
import com.ixvonor.niubai.update.UpdateCallBack;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.FButton;

import java.util.HashSet;
import java.util.Set;

import org.xutils.http.RequestParams;

public class SettingAty extends BaseAty {

    @Bind(R.id.view_tuijian)
    View viewTuijian;
    @Bind(R.id.linerly_tuijian)
    LinearLayout linerlyTuijian;
    @Bind(R.id.toggle_btn)
    ToggleButton toggleBtn;
    @Bind(R.id.fbtn_out_login)
    FButton fbtnOutLogin;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("设置");
        // Login state is read once per creation, so the button's visibility reflects the state at
        // the moment the screen was built.
        if (UserManger.isLogin(this)) {
            fbtnOutLogin.setVisibility(View.VISIBLE);
        } else {
            fbtnOutLogin.setVisibility(View.GONE);
        }
        // The initial checked state is set before the listener is attached, so restoring it does
        // not write the preference back through setIsRecommended.
        if (UserManger.getIsRecommended(this)) {
            toggleBtn.setChecked(true);
        } else {
            toggleBtn.setChecked(false);
        }

        toggleBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserManger.setIsRecommended(getContext(), isChecked);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.setting_aty;
    }

    @Override
    public void initData() {

    }

    @Override
    public void requestData() {

    }


    @Override
    @OnClick({R.id.btn_about_me, R.id.btn_user_agreement, R.id.btn_check_update, R.id.btn_reset_pwd, R.id.btn_clear, R.id.btn_questtion, R.id.btn_faceback, R.id.fbtn_out_login, R.id.linerly_tuijian})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            case R.id.btn_about_me:
                startActivity(AboutMeAty.class, null);
                break;
            case R.id.btn_faceback:
                startActivity(FaceBackAty.class, null);
                break;
            // The "type" value must match what UserAgreementAty tests; "commonProblem" is not
            // tested there and reaches its fallback branch, which is the common-problems page.
            case R.id.btn_questtion:
                //常见问题
                Bundle b = new Bundle();
                b.putString("type", "commonProblem");
                startActivity(UserAgreementAty.class, b);
                break;
            case R.id.btn_user_agreement:
                //用户协议
                Bundle bundle = new Bundle();
                bundle.putString("type", "userAgreement");
                startActivity(UserAgreementAty.class, bundle);
                break;
            case R.id.btn_reset_pwd:
                //重置密码
                if (UserManger.isLogin(this)) {
                    startActivity(ResetPwdAty.class, null);
                } else {
                    startActivity(LoginAty.class, null);
                }
                break;
            case R.id.btn_check_update:
                //版本更新
                String url = "http://www.shop.example/index.php/Api//Upgrade/upgrade";
                // Each tap builds a new AppUpdateUtil for the check; onError and isNoUpdate each
                // show a short toast on mContext.
                RequestParams params = new RequestParams(url);
                AppUpdateUtil updateUtil = new AppUpdateUtil(this, params);
                updateUtil.checkUpdate(new UpdateCallBack() {
                    @Override
                    public void onError() {
                        Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void isUpdate(String desc) {
                    }

                    @Override
                    public void isNoUpdate() {
                        Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btn_clear:
                //清理
                ImageLoaderHelper.getImageLoaderHelper().getImageLoader().clearDiskCache();
                ImageLoaderHelper.getImageLoaderHelper().getImageLoader().clearMemoryCache();
                showToast("清理成功");
                break;
            case R.id.fbtn_out_login:
                //退出登录
                UserInfoManger.setIsLogin(this, false);
                UserManger.setUserInfo(this, new UserInfo());
//                   清空环信数据并退出登录
                EMChatManager.getInstance().logout();
//               极光推送置为空
                JPushInterface.setAlias(this, "", null);
                Set<String> set = new HashSet<String>();
                JPushInterface.setTags(this, set, null);
                finish();

                break;

        }
    }
}
