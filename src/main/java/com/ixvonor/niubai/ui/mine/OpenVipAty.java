/*
 * Shows the VIP membership prices and the current user's VIP state, and leads to either payment or
 * login. The page data comes from Member.vipPage with request code 0. requestData sends the first
 * request and onResume repeats it on every later resume; both pass the member id when logged in
 * and an empty string otherwise. onSuccess parses each response into vipPageInfo and fills the
 * views according to login state and the is_vip flag. btnClick then reads the prices for the
 * payment screen from that same vipPageInfo.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.domain.VipPageInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.order.VipPayOrderAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.FTextView;

public class OpenVipAty extends BaseAty {
    @Bind(R.id.openvip_tv_price)
    TextView tvOpenPrice;
    @Bind(R.id.imgv_head)
    CircularImageView imgvHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_vip_hint)
    TextView tvVipHint;
    @Bind(R.id.ftv_open_vip)
    FTextView ftvOpenVip;
    @Bind(R.id.imgv_arrow)
    ImageView imgvArrow;
    @Bind(R.id.vip_linerly)
    LinearLayout vipLinerly;
    @Bind(R.id.tv_vip_experience_pprice)
    TextView tvVipExperiencePprice;
    @Bind(R.id.ftv_open_experience_vip)
    FTextView ftvOpenExperienceVip;
    /**
     * Last parsed vipPage response; it stays null until onSuccess has handled a request with code
     * 0.
     */
    private VipPageInfo vipPageInfo;
    /**
     * Created in initData; every vipPage request on this screen goes through this instance.
     */
    private Member member;
    /**
     * False until the first onResume has finished, so that first resume sends no request of its
     * own.
     */
    private boolean isResume;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("开通会员");
    }

    @Override
    public int getLayoutId() {
        return R.layout.open_vip_aty;
    }

    @Override
    public void initData() {
        // requestData and onResume both call vipPage on this object.
        member = new Member();


    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the first load is done by requestData; later resumes refresh the page
        if (isResume) {
            // For a logged-in user, hiding the arrow and disabling the row stops the header from
            // opening the login screen.
            if (UserManger.isLogin(OpenVipAty.this)) {
                imgvArrow.setVisibility(View.GONE);
                member.vipPage(UserManger.getM_id(this), this, 0);
                vipLinerly.setEnabled(false);
            } else {
                // A guest request sends an empty member id, so the page still loads its prices.
                member.vipPage("", this, 0);
                imgvArrow.setVisibility(View.VISIBLE);
            }
        }
        // Set after the check, so the refresh runs from the second resume onward.
        isResume = true;

    }

    @Override
    public void requestData() {
        // The loading state is shown before the request; BaseAty's handling of the response is
        // what follows it.
        showLoadingContent();
        if (UserManger.isLogin(this)) {
            member.vipPage(UserManger.getM_id(this), this, 0);
        } else {
            member.vipPage("", this, 0);
        }
    }

    @Override
    @OnClick({R.id.ftv_open_vip, R.id.vip_linerly, R.id.ftv_open_experience_vip})
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
            // A disabled view gets no clicks, so this case only runs while the row is enabled.
            case R.id.vip_linerly:
                startActivity(LoginAty.class, null);
                break;
            case R.id.ftv_open_vip:
                // Type 0 pairs the full-year price (money) with the payment screen.
                Bundle bundle = new Bundle();
                bundle.putString("price", vipPageInfo.getMoney());
                bundle.putInt("type", 0);
                startActivity(VipPayOrderAty.class, bundle);
                break;
            case R.id.ftv_open_experience_vip:
                bundle = new Bundle();
                bundle.putString("price", vipPageInfo.getExperience_money());
                // Type 1 pairs the trial price (experience_money) with the same payment screen.
                bundle.putInt("type", 1);
                startActivity(VipPayOrderAty.class, bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        // Code 0 is the only request code this screen uses, for vipPage.
        if (what == 0) {
            vipPageInfo = AppJsonUtil.getObject(result, VipPageInfo.class);
            if (UserManger.isLogin(this)) {
                imgvArrow.setVisibility(View.GONE);
                vipLinerly.setEnabled(false);
                UserInfo userInfo = UserManger.getUserInfo(this);
                // With no head picture URL, a bundled placeholder is used instead of loading an
                // image.
                if (Toolkit.isEmpty(userInfo.getM_head_pic()))
                    imgvHead.setImageResource(R.drawable.ic_head_login);
                else
                    ImageLoaderHelper.getImageLoaderHelper().setUrlImage(userInfo.getM_head_pic(), imgvHead);
                // When is_vip is "1", the nickname gets a VIP tag, the expiry timestamp is shown
                // as a year-month-day date, and the button reads renew. INVISIBLE hides the trial
                // button but keeps its space.
                if (vipPageInfo.getIs_vip().equals("1")) {
                    tvName.setText(Html.fromHtml(userInfo.getM_nickname() + "  <font color=\"#FED201\">VIP</font>"));
                    tvVipHint.setText("您的VIP将在" + DateTool.timestampToStrTime(vipPageInfo.getExpire_time(), "yyyy年MM月dd日") + "到期");
                    ftvOpenVip.setText("续费");
                    ftvOpenExperienceVip.setVisibility(View.INVISIBLE);
                } else {
                    // For a non-VIP user, the plain nickname is shown and the trial button is made
                    // visible again, so it returns if the state changes on a later resume.
                    tvName.setText(userInfo.getM_nickname());
                    tvVipHint.setText("您还没有开通VIP服务");
                    ftvOpenVip.setText("开通");
                    ftvOpenExperienceVip.setVisibility(View.VISIBLE);
                }
                // Both prices are filled in for logged-in users, whatever their VIP state.
                tvVipExperiencePprice.setText(Html.fromHtml("七天体验VIP：<font color=\"#AEE8F1\">  ¥ " + vipPageInfo.getExperience_money() + "</font>"));
                tvOpenPrice.setText(Html.fromHtml("全年会员:<font color=\"#AEE8F1\">  ¥ " + vipPageInfo.getMoney() + "</font>"));
            } else {
                // The guest branch leaves the name, head image and hint as they were and updates
                // only the prices and button labels.
                tvOpenPrice.setText(Html.fromHtml("全年会员：<font color=\"#AEE8F1\">  ¥ " + vipPageInfo.getMoney() + "</font>"));
                ftvOpenVip.setText("开通");
                tvVipExperiencePprice.setText(Html.fromHtml("七天体验VIP：<font color=\"#AEE8F1\">  ¥ " + vipPageInfo.getExperience_money() + "</font>"));
                ftvOpenExperienceVip.setText("开通");
                ftvOpenExperienceVip.setVisibility(View.VISIBLE);
            }
        }
        // Every response, including codes other than 0, is passed on to BaseAty after the views
        // are updated.
        super.onSuccess(result, what);
    }
}
