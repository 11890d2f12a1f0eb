/*
 * Pays one order, whose price and order number arrive in the launching intent's extras. Tapping a
 * payment row sets payWhat (0 WeChat, 1 balance, 2 Alipay) and shows only that row's check image.
 * The submit button then starts the matching payment. WeChat and Alipay leave the screen, so
 * isThreed marks the payment as pending, and the next onResume asks the server for the order
 * status. Balance payment first fetches the pay-password info, then asks for the password in a
 * dialog and calls balancePay. Every server reply comes back through onSuccess, keyed by its
 * request code.
 */
package com.ixvonor.niubai.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peldevan.android.frame.alipay.AliPay;
import com.peldevan.android.frame.pay.wxpay.WeChatPay;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.wallet.SettingPwdAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * @Description:订单支付
 */
public class PayOrderAty extends BaseAty implements AliPay.AliPayCallBack {

    @Bind(R.id.pay_tv_ordertype)
    TextView tvOrdertype;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.iv_weixing)
    ImageView mIvWeixing;
    @Bind(R.id.iv_yue)
    ImageView mIvYue;
    @Bind(R.id.iv_zfb)
    ImageView ivZfb;
    /**
     * Payment method chosen: 0 WeChat, 1 balance, 2 Alipay. It starts at 0, so submitting without
     * touching a row pays by WeChat.
     */
    private int payWhat = 0;
    /**
     * Set when an outside payment has been started or has reported back. The next onResume reads
     * it and clears it, so each payment triggers one status query.
     */
    private boolean isThreed = false;
    /**
     * Lets the first onResume after onCreate pass without a status query, because nothing has been
     * paid yet.
     */
    Boolean isFirst = true;

    @Override public int getLayoutId() {
        return R.layout.recharge_two_aty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        mActionBar.setTitle("支付订单");
        tvOrdertype.setText("订单付款");
        mTvPrice.setText("订单金额:￥" + bundle.getString("order_price"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: onCreate then onResume skips the query because isFirst is true. A WeChat submit
        // sets isThreed, and coming back to the screen runs findOrderStatus once with request code
        // 2. The reply is handled in onSuccess case 2.
        if (isFirst == false && isThreed == true) {
            Order order = new Order();
            order.findOrderStatus(2, PayOrderAty.this, getIntent().getExtras().getString("order_sn"));
            isThreed = false;
        }
        isFirst = false;
    }

    @Override public void initData() {
    }

    /**
     * Row taps only record the method and move the check mark. Only btn_commit starts a payment,
     * using whatever payWhat holds at that moment.
     */
    @OnClick({ R.id.btn_commit, R.id.ll_zfb, R.id.ll_weixin, R.id.ll_yue }) @Override public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()) {
        case R.id.ll_weixin:
            payWhat = 0;
            mIvYue.setVisibility(View.INVISIBLE);
            ivZfb.setVisibility(View.INVISIBLE);
            mIvWeixing.setVisibility(View.VISIBLE);
            break;
        case R.id.ll_yue:
            mIvWeixing.setVisibility(View.INVISIBLE);
            ivZfb.setVisibility(View.INVISIBLE);
            mIvYue.setVisibility(View.VISIBLE);
            payWhat = 1;
            break;
        case R.id.btn_commit:
            Bundle bundle = getIntent().getExtras();
            switch (payWhat) {
            case 0:
                isThreed = true;
                WeChatPay wxPay = new WeChatPay(PayOrderAty.this);
                wxPay.pay("支付订单", bundle.getString("order_price"), bundle.getString("order_sn"), "http://www.shop-backend.example/index.php/Api/Order/weiXinNotify");
                break;
            case 1:
                showLoadingDialog();
                // Request code 3 checks whether the user has set a pay password. The password
                // dialog is built when that reply arrives in onSuccess.
                new Member().isPayPassword(UserManger.getM_id(PayOrderAty.this), PayOrderAty.this, 3);

                break;
            case 2:
                AliPay aliPay = new AliPay("支付订单", "支付", bundle.getString("order_price"), bundle.getString("order_sn"), PayOrderAty.this);
                aliPay.setNotifyUrl("http://www.shop-backend.example/index.php/Api/Order/alipayNotify");
                aliPay.pay();
                break;
            }
            break;
        case R.id.ll_zfb:
            ivZfb.setVisibility(View.VISIBLE);
            mIvWeixing.setVisibility(View.INVISIBLE);
            mIvYue.setVisibility(View.INVISIBLE);
            payWhat = 2;
            break;
        }
    }


    /**
     * Alipay result callbacks route through onResume with isThreed set, so completion and failure
     * both end in a status query. The server's answer, not the SDK callback, decides what the user
     * sees.
     */
    @Override
    public void onComplete() {
        isThreed = true;
        onResume();
    }

    @Override
    public void onFailure() {
        isThreed = true;
        onResume();
    }

    /**
     * Unlike onComplete and onFailure, this only marks the payment as pending. The status query
     * waits for the next real onResume.
     */
    @Override
    public void onProcessing() {
        isThreed = true;
    }

    @Override
    public void onSuccess(final String result, int what) {
        switch (what) {
        case 1:
            showToast("支付成功");
            if (getIntent().getExtras().getString("good_type").equals("2")) {
                if (getIntent().getExtras().getBoolean("is_order_manger")) {
                    setResult(2);
                    finish();
                } else {
                    startActivity(GoodOrderAty.class, null);
                    hasAnimiation = false;
                    finish();
                }
            } else {
                if (getIntent().getExtras().getBoolean("is_order_manger")) {
                    setResult(2);
                    finish();
                } else {
                    startActivity(TakeOrderAty.class, null);
                    hasAnimiation = false;
                    finish();
                }
            }
            break;
        case 2:
            // Any status other than "1" is shown as a cancelled payment, failure included.
            if (AppJsonUtil.getString(result, "status").equals("1")) {
                showToast("支付成功");
                if (getIntent().getExtras().getString("good_type").equals("2")) {
                    if (getIntent().getExtras().getBoolean("is_order_manger")) {
                        setResult(2);
                        finish();
                    } else {
                        startActivity(GoodOrderAty.class, null);
                        hasAnimiation = false;
                        finish();
                    }
                } else {
                    if (getIntent().getExtras().getBoolean("is_order_manger")) {
                        setResult(2);
                        finish();
                    } else {
                        startActivity(TakeOrderAty.class, null);
                        hasAnimiation = false;
                        finish();
                    }
                }
            } else {
                showToast("支付已取消");
            }
            break;
        case 3:
            // If is_pay_password is not "1", the user is sent to set a password, and no payment is
            // made.
            if (AppJsonUtil.getString(result, "is_pay_password").equals("1")) {
                final NiftyDialogBuilder niftyDialogBuilder = new NiftyDialogBuilder(PayOrderAty.this);
                niftyDialogBuilder.setND_NoTitle(true).setND_NoBtn(true);
                View inputPwd = getLayoutInflater().inflate(R.layout.order_pay_password_dialog, null, false);
                niftyDialogBuilder.setND_AddCustomView(inputPwd);
                TextView btn_left = inputPwd.findViewById(R.id.btn_left);
                TextView btn_right = inputPwd.findViewById(R.id.btn_right);
                final GridPasswordView passwordView = inputPwd.findViewById(R.id.pswView);

                btn_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        niftyDialogBuilder.dismiss();
                    }
                });
                btn_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pwd = passwordView.getPassWord();
                        // Passwords shorter than six characters are refused before any comparison.
                        if (pwd.length() < 6) {
                            showToast("密码长度不够");
                        } else {
                            // The entered password is compared with the pay_password value in the
                            // reply. Only on a match is the dialog closed and balancePay sent with
                            // request code 1.
                            if (pwd.equals(AppJsonUtil.getString(result, "pay_password"))) {
                                Bundle bundle = getIntent().getExtras();
                                niftyDialogBuilder.dismiss();
                                showLoadingDialog();
                                Order order = new Order();
                                order.balancePay(1, PayOrderAty.this, bundle.getString("order_sn"));
                            } else {
                                showToast("密码输入不正确");
                            }
                        }
                    }
                });

                niftyDialogBuilder.show();
            } else {
                startActivity(SettingPwdAty.class, null);
            }
            break;
        }
        // The base class still receives every reply after the cases above.
        super.onSuccess(result, what);
    }
}
