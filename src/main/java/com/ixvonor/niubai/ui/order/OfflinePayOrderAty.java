/*
 * Lets the user pay a merchant an entered amount by Alipay, WeChat or account balance. Confirming
 * first creates an order through DirectPay under code 0; that reply supplies order_sn, and toPay
 * then starts the method stored in payWhat. For Alipay and WeChat, the result is checked by asking
 * the server for the order status (code 5) in onResume while isThreed is set. Balance payment
 * checks for a pay password (code 3), asks for it in a dialog, and then pays (code 4).
 */
package com.ixvonor.niubai.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peldevan.android.frame.alipay.AliPay;
import com.peldevan.android.frame.pay.wxpay.WeChatPay;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.http.DirectPay;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.wallet.SettingPwdAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
 * 直接付款界面
 */

public class OfflinePayOrderAty extends BaseAty implements AliPay.AliPayCallBack {

    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.edit_price)
    EditText editPrice;
    @Bind(R.id.iv_weixing)
    ImageView ivWeixing;
    @Bind(R.id.ll_weixin)
    LinearLayout llWeixin;
    @Bind(R.id.iv_zfb)
    ImageView ivZfb;
    @Bind(R.id.ll_zfb)
    LinearLayout llZfb;
    @Bind(R.id.iv_yue)
    ImageView ivYue;
    @Bind(R.id.ll_yue)
    LinearLayout llYue;

    /**
     * Defaults to "1", so Alipay is used if no payment row is tapped.
     */
    private String payWhat = "1";//1、支付宝  2、微信支付  3、余额
    private String price;
    private String shop_name;
    private String merchant_id;
    private DirectPay directPay;
    private String order_sn;//订单号
    /**
     * Set once an external payment has started or reported back; while it is set, every onResume
     * queries the order status, and the code 5 reply clears it.
     */
    private boolean isThreed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("买单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.offline_pay_order_aty;
    }

    @Override
    public void initData() {
        directPay = new DirectPay();
        // Both come from the launching intent; merchant_id is sent when the order is created.
        shop_name = getIntent().getStringExtra("shop_name");
        merchant_id = getIntent().getStringExtra("merchant_id");

        tvShopName.setText(shop_name);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when this screen returns from the WeChat payment, and also when an AliPay callback
        // calls onResume directly.
        if (isThreed) {
            showLoadingDialog();
            directPay.findOrderStatus(order_sn, this, 5);
        }
    }

    @Override
    @OnClick({R.id.fbtn_confirm, R.id.ll_weixin, R.id.ll_zfb, R.id.ll_yue})
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.fbtn_confirm://确认付款
                // Only emptiness is checked; the text is sent unchanged as the amount.
                price = editPrice.getText().toString();
                if (TextUtils.isEmpty(price)) {
                    showToast("请先填写支付金额");
                    break;
                }

                showLoadingDialog();
                // The code 0 reply stores order_sn and starts the chosen payment.
                directPay.addOrder(UserManger.getM_id(this), merchant_id, price, this, 0);
                break;
            case R.id.ll_zfb://支付宝支付
                // Each row shows only its own check icon and sets payWhat to the matching code.
                ivZfb.setVisibility(View.VISIBLE);
                ivWeixing.setVisibility(View.INVISIBLE);
                ivYue.setVisibility(View.INVISIBLE);
                payWhat = "1";
                break;
            case R.id.ll_weixin://微信支付
                ivYue.setVisibility(View.INVISIBLE);
                ivZfb.setVisibility(View.INVISIBLE);
                ivWeixing.setVisibility(View.VISIBLE);
                payWhat = "2";
                break;
            case R.id.ll_yue://余额支付
                ivWeixing.setVisibility(View.INVISIBLE);
                ivZfb.setVisibility(View.INVISIBLE);
                ivYue.setVisibility(View.VISIBLE);
                payWhat = "3";
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if (what == 0) {//下单成功
            // Kept for the payment call and for the later status or balance requests.
            order_sn = AppJsonUtil.getString(result, "order_sn");
            toPay();
        } else if (what == 3) {//判断有否支付密码
            toBalancePay(result);
        } else if (what == 4) {//余额支付结果
            new AlertDialog.Builder(this).setTitle("提示").setMessage("支付成功")
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    }).show();
        } else if (what == 5) {//查询订单状态
            // Status "1" counts as paid; any other value shows a failure toast.
            if (AppJsonUtil.getString(result, "status").equals("1")) {
                new AlertDialog.Builder(this).setTitle("提示").setMessage("支付成功")
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finish();
                            }
                        }).show();
            } else {
                showToast("支付失败");
            }
            isThreed = false;
        }
        super.onSuccess(result, what);
    }

    private void toPay() {
        switch (payWhat) {
            case "1":
                // price and order_sn come from the confirm tap and the code 0 reply; the outcome
                // arrives through the AliPay callbacks at the end of the class.
                AliPay aliPay = new AliPay("示例商城", "买单", price, order_sn, this);
                aliPay.setNotifyUrl("http://shop.example/index.php/Api/DirectPay/alipayNotify");
                aliPay.pay();
                break;
            case "2":
                // Set before the WeChat payment starts because no callback is used here; the
                // status check runs when this screen resumes.
                isThreed = true;
                WeChatPay wxPay = new WeChatPay(this);
                wxPay.pay("示例商城-买单付款", price, order_sn, "http://shop.example/index.php/Api/DirectPay/wxNotify");
                break;
            case "3":
                showLoadingDialog();
                // The code 3 reply is handled by toBalancePay.
                new Member().isPayPassword(UserManger.getM_id(this), this, 3);
                break;
        }
    }

    private void toBalancePay(final String result) {
        // "1" means a pay password exists; otherwise the user is sent to set one, and no payment
        // is made.
        if (AppJsonUtil.getString(result, "is_pay_password").equals("1")) {
            final NiftyDialogBuilder niftyDialogBuilder = new NiftyDialogBuilder(OfflinePayOrderAty.this);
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
                    // Six characters are required; for example, five digits only show a toast and
                    // leave the dialog open.
                    if (pwd.length() < 6) {
                        showToast("密码长度不够");
                    } else {
                        if (pwd.equals(AppJsonUtil.getString(result, "pay_password"))) {
                            niftyDialogBuilder.dismiss();
                            showLoadingDialog();
                            // The code 4 reply shows the success dialog, and closing it finishes
                            // the screen.
                            directPay.balancePay(order_sn, UserManger.getM_id(OfflinePayOrderAty.this),
                                    OfflinePayOrderAty.this, 4);
                        } else {
                            showToast("密码输入不正确");
                        }
                    }
                }
            });
            niftyDialogBuilder.show();
        } else {//需要设置密码
            startActivity(SettingPwdAty.class,null);
        }
    }

    @Override
    public void onComplete() {
        // Both finishing callbacks set the flag and call onResume directly, so the server's order
        // status, not the callback, decides what is shown.
        isThreed = true;
        onResume();
    }

    @Override
    public void onFailure() {
        isThreed = true;
        onResume();
    }

    @Override
    public void onProcessing() {
        // Only sets the flag; the status check waits for the next real resume.
        isThreed = true;
    }
}
