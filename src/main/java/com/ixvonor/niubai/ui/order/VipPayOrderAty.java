/*
 * Runs a VIP recharge payment. The user picks a channel (1 AliPay, 2 WeChatPay, 3 balance) and
 * taps submit. The first submit creates a server order (code 0), and its order_sn is then used to
 * pay; later submits reuse order_sn and pay directly. Results arrive in onSuccess by code: 0 order
 * created, 1 status query, 3 pay-password check, 4 balance payment. External payments set
 * isChaxun, so the next onResume queries the order status once.
 */
package com.ixvonor.niubai.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peldevan.android.frame.alipay.AliPay;
import com.peldevan.android.frame.pay.wxpay.WeChatPay;
import com.peldevan.android.frame.utils.Toolkit;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.domain.CreateOrderResult;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.wallet.SettingPwdAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

/**
* (VIP支付的订单)
*/
public class VipPayOrderAty extends BaseAty implements AliPay.AliPayCallBack {

	@Bind(R.id.pay_tv_ordertype) TextView tvOrdertype;
	@Bind(R.id.tv_price) TextView mTvPrice;
	@Bind(R.id.iv_weixing) ImageView mIvWeixing;
	@Bind(R.id.iv_yue) ImageView mIvYue;
	@Bind(R.id.ll_weixin) LinearLayout llWeixin;
	@Bind(R.id.ll_yue) LinearLayout llYue;
	@Bind(R.id.iv_zfb) ImageView ivZfb;

	/**
	 * Intent extra "type", default 0, sent when creating the order.
	 */
	private int type;
	private Member member;
	/**
	 * Null until a code 0 response; it decides whether submit creates an order or pays.
	 */
	private String order_sn;
	/**
	 * 1 AliPay, 2 WeChatPay, 3 balance; changed by tapping the channel rows.
	 */
	private int payWhat = 2;//支付的渠道
	private String price;

	/**
	 * Set when an external payment starts or reports back; onResume consumes it.
	 */
	private boolean isChaxun; // 是否查询支付结果
	/**
	 * False until the first onResume, so the launch itself never triggers a status query.
	 */
	private boolean isResume; // 是否已执行过 onResume()

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle("VIP充值");
		tvOrdertype.setText("VIP付款");
		mTvPrice.setText("充值金额:￥" + price);
	}

	@Override
	public int getLayoutId() {
		return R.layout.recharge_two_aty;
	}

	@Override
	public void initData() {
		member = new Member();
		price = getIntent().getStringExtra("price");
		type = getIntent().getIntExtra("type",0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: WeChatPay sets isChaxun, the user leaves the app, and on return this sends
		// applyVipOrderStatus as code 1 and clears the flag so the query runs only once.
		if (isResume && isChaxun) {
			showLoadingDialog();
			member.applyVipOrderStatus(order_sn, this, 1);
			isChaxun = false;
		}
		isResume = true;
	}

	@OnClick({R.id.btn_commit,R.id.ll_weixin,R.id.ll_yue,R.id.ll_zfb})
	@Override
	public void btnClick(View view) {
		super.btnClick(view);
		switch (view.getId()) {
			case R.id.btn_commit://提交
				// No order yet, so create one (code 0) and let onSuccess continue with the chosen
				// channel.
				if(Toolkit.isEmpty(order_sn)) {
					showLoadingDialog();
					member.applyVipOrder(UserManger.getM_id(this), price, payWhat + "", type + "", this, 0);
				} else {
					switch (payWhat) {
						case 1://aliPay支付
							// AliPay does not set isChaxun here; its onComplete and onFailure
							// callbacks do that.
							AliPay aliPay = new AliPay("VIP充值", "充值支付", price, order_sn, this);
							aliPay.setNotifyUrl("http://www.payserver.example/index.php/Api/Member/vipAlipayNotify");
							aliPay.pay();
							break;
						case 2://微信
							showLoadingDialog();
							WeChatPay wxPay = new WeChatPay(this);
							wxPay.pay("VIP充值", price, order_sn,
									"http://www.payserver.example/index.php/Api/Member/vipWeiXinNotify");
							isChaxun = true;
							break;
						case 3://余额
							showLoadingDialog();
							// The balance path first checks whether a pay password exists (code
							// 3).
							new Member().isPayPassword(UserManger.getM_id(this), this, 3);
							break;
						default:
							break;
					}
				}
				break;
			case R.id.ll_weixin:
				// Each row shows only its own check icon; switching after an order exists keeps
				// the same order_sn.
				payWhat = 2;
				mIvYue.setVisibility(View.INVISIBLE);
				ivZfb.setVisibility(View.INVISIBLE);
				mIvWeixing.setVisibility(View.VISIBLE);
				break;
			case R.id.ll_yue:
				mIvWeixing.setVisibility(View.INVISIBLE);
				ivZfb.setVisibility(View.INVISIBLE);
				mIvYue.setVisibility(View.VISIBLE);
				payWhat = 3;
				break;
			case R.id.ll_zfb:
				ivZfb.setVisibility(View.VISIBLE);
				mIvWeixing.setVisibility(View.INVISIBLE);
				mIvYue.setVisibility(View.INVISIBLE);
				payWhat = 1;
				break;
		}
	}

	@Override
	public void onSuccess(final String result, int what) {
		if(what == 0) {
			CreateOrderResult orderResult = AppJsonUtil.getObject(result, CreateOrderResult.class);
			// Stored so that later submits skip order creation.
			order_sn = orderResult.getOrder_sn();
			switch (payWhat) {
				case 1://aliPay支付
					AliPay aliPay = new AliPay("VIP充值", "充值支付", price, order_sn, this);
					aliPay.setNotifyUrl("http://www.payserver.example/index.php/Api/Member/vipAlipayNotify");
					aliPay.pay();
					break;
				case 2://微信
					showLoadingDialog();
					WeChatPay wxPay = new WeChatPay(this);
					wxPay.pay("VIP充值", price, order_sn,
							"http://www.payserver.example/index.php/Api/Member/vipWeiXinNotify");
					isChaxun = true;
					break;
				case 3://余额
					showLoadingDialog();
					new Member().isPayPassword(UserManger.getM_id(this), this, 3);
					// Returns early, so super.onSuccess is skipped for this branch only.
					return;
				default:
					break;
			}
		} else if(what == 1) {
			String status = AppJsonUtil.getString(result, "status");
			// Status "1" counts as paid and closes the screen; any other value shows a failure
			// toast.
			if(status.equals("1")) {
				showToast("支付成功");
				this.finish();
			} else {
				showToast("支付失败");
			}
		} else if(what == 3) {
			// 判断是否有支付密码
			String isPayPassword = AppJsonUtil.getString(result, "is_pay_password");
			// With a pay password set, a password dialog opens; without one, the user goes to
			// SettingPwdAty.
			if(isPayPassword.equals("1")) {
				final NiftyDialogBuilder niftyDialogBuilder = new NiftyDialogBuilder(this);
				niftyDialogBuilder.setND_NoTitle(true).setND_NoBtn(true);
				View inputPwd = this.getLayoutInflater().inflate(R.layout.order_pay_password_dialog, null, false);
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
						// The input needs at least 6 characters and must equal the "pay_password"
						// value from this code 3 response before cashPayVipOrder is sent as code
						// 4.
						if(pwd.length() < 6) {
							showToast("密码长度不够");
						} else if(!pwd.equals(AppJsonUtil.getString(result, "pay_password"))){
							showToast("密码输入不正确");
						} else {
							niftyDialogBuilder.dismiss();
							showLoadingDialog();
							member.cashPayVipOrder(order_sn, VipPayOrderAty.this, 4);
						}
					}
				});
				niftyDialogBuilder.show();
			} else {
				startActivity(SettingPwdAty.class, null);
			}
		} else if(what == 4) {
			// The "staus" value "0" means failure, and any other value counts as success.
			String staus = AppJsonUtil.getString(result, "staus");
			if(staus.equals("0")) {
				//支付失败
				showToast("支付失败");
			} else {
				//支付成功
				showToast("支付成功");
				this.finish();
			}
		}
		super.onSuccess(result, what);
	}


	/**
	 * Sets the flag and calls onResume directly; isResume is already true, so the status query
	 * runs at once.
	 */
	@Override
	public void onComplete() {
		isChaxun = true;
		onResume();
	}

	@Override
	public void onFailure() {
		isChaxun = true;
		onResume();
	}

	@Override
	public void onProcessing() {
		isChaxun = true;
	}
}
