/*
 * Shows the signed-in user's profile summary and opens the user's personal screens. Each onResume
 * first paints the views from the user info cached by UserManger, then asks Member.memberCenter
 * for fresh data with result code 0. onSuccess parses that reply, caches it again and repaints the
 * same views, so the cached copy shows at once and is replaced when the reply arrives. When nobody
 * is logged in, the views are blanked instead and no request is sent. btnClick maps each tapped
 * view id to an activity, and for most of them it sends a logged-out user to LoginAty first;
 * member and imageLoader are created in initData and used by onResume and onSuccess.
 */
package com.ixvonor.niubai.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.utils.Toolkit;
import com.ixvonor.niubai.domain.UserInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.circle.CircleAty;
import com.ixvonor.niubai.ui.logorreg.LoginAty;
import com.ixvonor.niubai.ui.mystore.ApplyStoreAty;
import com.ixvonor.niubai.ui.mystore.MyStoreAty;
import com.ixvonor.niubai.ui.order.MyOrderAty;
import com.ixvonor.niubai.ui.setting.SettingAty;
import com.ixvonor.niubai.ui.wallet.MineWalletAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 我
 */
public class MineFgt extends BaseFgt {


    /**
     * Set by the binder and also a click target, so a tap on the head image goes to btnClick's
     * profile-edit case.
     */
    @Bind(R.id.imgv_head)
    CircularImageView imgvHead;


    @Bind(R.id.imgv_vip)
    ImageView imgvVip;
    @Bind(R.id.order_tv_num)
    TextView orderTvNum;
    @Bind(R.id.cart_tv_num)
    TextView cartTvNum;


    /**
     * Both are created in initData; onResume and onSuccess dereference them, so they must be set
     * before the first logged-in resume.
     */
    private ImageLoaderHelper imageLoader;
    private Member member;

    @Bind(R.id.tv_mine_niubi)
    TextView tvMineNiubi;
    @Bind(R.id.mine_tv_name)
    TextView tvName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.mine_fgt;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("result", "onResume");
        // The fragment can resume while not attached; the early return then skips every view
        // update and the network request.
        if (!isAdded() || getContext() == null) {
            return;
        }
        if (UserManger.isLogin(getActivity())) {
            UserInfo userInfo = UserManger.getUserInfo(getActivity());
            // When Toolkit.isEmpty reports the head picture URL as empty, the default drawable is
            // shown and no image load starts.
            if (Toolkit.isEmpty(userInfo.getM_head_pic())) {
                imgvHead.setImageResource(R.drawable.nav_pic_default);
            } else {
                imageLoader.setUrlImage(userInfo.getM_head_pic(), imgvHead);
            }
            tvName.setText(userInfo.getM_nickname());
            // The name is hidden in the logged-out branch, so it is made visible again here.
            tvName.setVisibility(View.VISIBLE);
            tvMineNiubi.setText(userInfo.getCow_icon());
            // Only the exact string "1" shows the VIP badge; any other value, such as "0", hides
            // it, and getIs_vip must not return null because equals is called on it.
            if (userInfo.getIs_vip().equals("1")) {
                imgvVip.setVisibility(View.VISIBLE);
            } else {
                imgvVip.setVisibility(View.GONE);
            }
            orderTvNum.setText(userInfo.getOrder_number());
            cartTvNum.setText(userInfo.getCart_number());
            // The reply comes back to onSuccess tagged 0, which repaints these same views with the
            // server's data.
            member.memberCenter(userInfo.getM_id(), this, 0);

        } else {
            // Logged-out state: the order count, cart count and coin text are blanked, the head
            // shows the login prompt image, and the name and badge are hidden.
            orderTvNum.setText("");
            cartTvNum.setText("");
            tvMineNiubi.setText("");
            imgvHead.setImageResource(R.drawable.imgv_head_login);
            tvName.setVisibility(View.GONE);
            imgvVip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        member = new Member();
        imageLoader = ImageLoaderHelper.getImageLoaderHelper();
    }

    @Override
    public void requestData() {

    }

    @Override
    public boolean setIsInitRequestData() {
        // Returns false and requestData is empty; this fragment fetches its data from onResume on
        // every resume instead.
        return false;
    }

    @OnClick({R.id.imgv_head, R.id.mine_imgv_vip, R.id.imgv_setting, R.id.btn_collect,
            R.id.btn_message, R.id.linerly_order, R.id.linerly_mine_cart, R.id.mine_tv_wallet, R.id.mine_tv_circle, R.id.mine_tv_store
            , R.id.mine_tv_waiter, R.id.mine_tv_prize, R.id.mine_tv_shjf, R.id.mine_tv_gqxx, R.id.mine_tv_down})
    @Override
    public void btnClick(View v) {
        // Three cases open their screen directly: mine_tv_down, mine_imgv_vip and imgv_setting.
        // The rest first send a logged-out user to LoginAty and return, and mine_tv_waiter and
        // mine_tv_store also check fields of the cached user info.
        switch (v.getId()) {
            case R.id.mine_tv_down:
                startActivity(MineDownAty.class, null);
                break;
            case R.id.mine_tv_gqxx:
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isMy", true);
                startActivity(TradeLeadsAty.class, bundle);
                break;
            case R.id.mine_tv_shjf: //生活缴费
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(ShenghuoJiaoFeiAty.class, null);
                break;
            case R.id.mine_tv_prize: //我的奖品
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(MinePrizeAty.class, null);
                break;
            // mine_tv_name and imgv_vip are not in the @OnClick list and get no listener from the
            // binder, so only imgv_head reaches this case through a tap.
            case R.id.imgv_head:
            case R.id.mine_tv_name:
            case R.id.imgv_vip: //修改个人资料
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(MineDataAty.class, null);
                break;
            case R.id.mine_imgv_vip: //开通vip
                startActivity(OpenVipAty.class, null);
                break;
            case R.id.imgv_setting: //设置
                startActivity(SettingAty.class, null);
                break;
            case R.id.btn_collect: //所关注
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);

                    return;
                }
                startActivity(MineCollectAty.class, null);
                break;
            case R.id.btn_message: //消息
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(MineMessageAty.class, null);
                break;
            case R.id.linerly_order: //我的订单
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(MyOrderAty.class, null);
                break;
            case R.id.linerly_mine_cart: //购物车
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(CartAty.class, null);
                break;
            case R.id.mine_tv_wallet: //我的钱包
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(MineWalletAty.class, null);
                break;

            case R.id.mine_tv_circle: //我的圈子
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                startActivity(CircleAty.class, null);
                break;
            case R.id.mine_tv_waiter: //我服务的商家
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                // Only "0" blocks with a toast; any other value, e.g. "1", opens WaiterAty, and
                // the value must be non-null because equals is called on it.
                if (UserManger.getUserInfo(getContext()).getIs_bartender().equals("0")) {//是否为店小二
                    showToast("您还未成为店小二");
                    return;
                }
                startActivity(WaiterAty.class, null);
                break;
            case R.id.mine_tv_store: //我的店铺
                if (!UserManger.isLogin(getContext())) {
                    startActivity(LoginAty.class, null);
                    return;
                }
                // Read again from the cache, which onSuccess refreshes on each memberCenter reply.
                UserInfo userInfo = UserManger.getUserInfo(getContext());
                // m_type "3" opens the store and "2" shows the under-review toast. Any other
                // value, e.g. "1" or "", opens the store application screen.
                if (userInfo.getM_type().equals("3")) {//店家登录
                    startActivity(MyStoreAty.class, null);
                } else if (userInfo.getM_type().equals("2")) {//店家审核中
                    showToast("会员正在审核成为商家");
                } else {//注册店家
                    startActivity(ApplyStoreAty.class, null);
                }
                break;
        }
    }

    @Override
    public void onSuccess(String t, int resultCode) {
        // Only the memberCenter reply, tagged 0, is handled; other codes go straight to super.
        if (resultCode == 0) {
            UserInfo userInfo = AppJsonUtil.getObject(t, UserInfo.class);
            // Caching the reply lets the next onResume paint this data at once, before its own
            // request returns.
            UserManger.setUserInfo(getActivity(), userInfo);
            if (Toolkit.isEmpty(userInfo.getM_head_pic())) {
                imgvHead.setImageResource(R.drawable.nav_pic_default);
            } else {
                imageLoader.setUrlImage(userInfo.getM_head_pic(), imgvHead);
            }
            // The name's visibility is not touched here; the logged-in branch of onResume already
            // made it visible before the request was sent.
            tvName.setText(userInfo.getM_nickname());
            if (userInfo.getIs_vip().equals("1")) {
                imgvVip.setVisibility(View.VISIBLE);
            } else {
                imgvVip.setVisibility(View.GONE);
            }
            tvMineNiubi.setText(userInfo.getCow_icon());
            orderTvNum.setText(userInfo.getOrder_number());
            cartTvNum.setText(userInfo.getCart_number());
        }
        // super runs after the repaint and for every result code.
        super.onSuccess(t, resultCode);
    }
}
