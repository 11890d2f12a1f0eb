/*
 * Lets the user join a purchase of a goods item by quantity and pay for it. initData reads the
 * goods id, name and unit price from the intent and keeps the shown total in step with the
 * quantity button, and requestData fetches the coin balance. Tapping a payment row sets payWhat;
 * confirm creates an order, and onSuccess dispatches on the request code, handing the new order to
 * toPay. toPay takes the coin, Alipay, WeChat or balance path. For the Alipay and WeChat paths,
 * isThreed marks that the order status must be queried when the screen resumes.
 */
package com.ixvonor.niubai.ui.snatch;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.peldevan.android.frame.alipay.AliPay;
import com.peldevan.android.frame.pay.wxpay.WeChatPay;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.http.CloudPurchase;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.wallet.SettingPwdAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.InputNumberButton;

/**
 * @class describe 参与云购
 */
public class PartakeSnatchAty extends BaseAty implements AliPay.AliPayCallBack {

	@Bind(R.id.tv_good_name)
	TextView tvGoodName;
	@Bind(R.id.tv_unit_price)
	TextView tvUnitPrice;
	@Bind(R.id.tv_my_niubi)
	TextView tvMyNiubi;
	@Bind(R.id.iv_niubi)
	ImageView ivNiubi;
	@Bind(R.id.ll_niubi)
	LinearLayout llNiubi;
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
	@Bind(R.id.tv_pay_money)
	TextView tvPayMoney;
	@Bind(R.id.numberbtn)
	InputNumberButton numberbtn;

	private String w_g_id;
	private String goods_name;
	private String unit_price;
	private String cow_icon;
	/**
	 * order_sn and price stay empty until the join request (code 1) succeeds; every payment path
	 * then uses them.
	 */
	private String order_sn = "";
	private String price = "";
	private String payWhat = "0";// 0是牛币支付，1是支付宝支付，2是微信支付，3是余额支付
	private CloudPurchase cloudPurchase;
	/**
	 * The default of 1 matches the first screen, where the total shown equals one unit price.
	 */
	private int number = 1;
	/**
	 * Set once a third-party payment has started or reported back; onResume then queries the order
	 * status, and the code 5 reply clears it.
	 */
	private boolean isThreed;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle("参与夺宝");
	}

	@Override
	public int getLayoutId() {
		return R.layout.partake_snatch_aty;
	}

	@Override
	public void initData() {
		cloudPurchase = new CloudPurchase();
		w_g_id = getIntent().getStringExtra("w_g_id");
		goods_name = getIntent().getStringExtra("goods_name");
		unit_price = getIntent().getStringExtra("unit_price");
		tvGoodName.setText(goods_name);
		tvUnitPrice.setText(unit_price);
		tvPayMoney.setText("¥ " + unit_price);
		// On each quantity change, unit_price is parsed as a whole number and multiplied. For
		// example, "5" and 3 show "15" and "¥ 15".
		numberbtn.setNumberButtonListener(new InputNumberButton.NumberButtonListener() {

			@Override
			public void btnNumber(String number) {
				// Empty input is ignored, so number and both totals keep their last values.
				if (!TextUtils.isEmpty(number)) {
					PartakeSnatchAty.this.number = Integer.parseInt(number);
					tvUnitPrice.setText(""
							+ Integer.parseInt(unit_price)
							* PartakeSnatchAty.this.number);
					tvPayMoney.setText("¥ "
							+ Integer.parseInt(unit_price)
							* PartakeSnatchAty.this.number);
				}
			}
		});

	}

	@Override
	public void requestData() {
		super.requestData();
		showLoadingContent();
		// Request code 0 makes onSuccess show the remaining coin balance.
		cloudPurchase.myCoins(UserManger.getM_id(this), this, 0);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only runs the status query after a payment app was involved; ordinary resumes skip it.
		if (isThreed) {
			showLoadingDialog();
			cloudPurchase.findOrderStatus(order_sn, this, 5);
		}
	}

	@Override
	@OnClick({ R.id.fbtn_confirm, R.id.ll_zfb, R.id.ll_weixin, R.id.ll_yue,
			R.id.ll_niubi })
	public void btnClick(View view) {
		super.btnClick(view);
		// Each payment row shows only its own check mark and hides the other three, so exactly one
		// method appears selected.
		switch (view.getId()) {
		case R.id.ll_zfb:

			ivZfb.setVisibility(View.VISIBLE);
			ivWeixing.setVisibility(View.INVISIBLE);
			ivYue.setVisibility(View.INVISIBLE);
			ivNiubi.setVisibility(View.INVISIBLE);
			payWhat = "1";
			break;
		case R.id.ll_weixin:
			ivYue.setVisibility(View.INVISIBLE);
			ivZfb.setVisibility(View.INVISIBLE);
			ivWeixing.setVisibility(View.VISIBLE);
			ivNiubi.setVisibility(View.INVISIBLE);
			payWhat = "2";
			break;
		case R.id.ll_yue:
			ivWeixing.setVisibility(View.INVISIBLE);
			ivZfb.setVisibility(View.INVISIBLE);
			ivYue.setVisibility(View.VISIBLE);
			ivNiubi.setVisibility(View.INVISIBLE);
			payWhat = "3";
			break;
		case R.id.ll_niubi:
			ivYue.setVisibility(View.INVISIBLE);
			ivZfb.setVisibility(View.INVISIBLE);
			ivWeixing.setVisibility(View.INVISIBLE);
			ivNiubi.setVisibility(View.VISIBLE);
			payWhat = "0";
			break;
		case R.id.fbtn_confirm:
			showLoadingDialog();
			// The quantity is sent as text. The payment method is not sent here; toPay uses it
			// once the order exists.
			cloudPurchase.joinWinsGoods(UserManger.getM_id(this), w_g_id, ""
					+ number, this, 1);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(String result, int what) {
		// Request codes: 0 balance, 1 order created, 2 coin payment, 3 pay-password check, 4
		// balance payment, 5 order status.
		if (what == 0) {
			cow_icon = AppJsonUtil.getString(result, "cow_icon");
			tvMyNiubi.setText("剩余：" + cow_icon);
		}
		if (what == 1) {
			order_sn = AppJsonUtil.getString(result, "order_sn");
			price = AppJsonUtil.getString(result, "price");
			toPay();
		} else if (what == 2) {
			showDialog(AppJsonUtil.getResultInfo(result).getMessage());
		} else if (what == 3) {
			toBalancePay(result);
		} else if (what == 4) {
			showDialog(AppJsonUtil.getResultInfo(result).getMessage());
		} else if (what == 5) {
			// A status of "1" shows the server message dialog, and anything else only shows a
			// toast. The flag is cleared either way, so the next resume does not query again.
			if (AppJsonUtil.getString(result, "status").equals("1")) {
				showDialog(AppJsonUtil.getResultInfo(result).getMessage());
			} else {
				showToast("支付失败");
			}
			isThreed = false;
		}
		super.onSuccess(result, what);
	}

	/**
	 * Confirming opens MyJoinAty; dismissing the dialog in any way finishes this screen.
	 */
	private void showDialog(String message) {
		NiftyDialogBuilder mDialogBuilder = new NiftyDialogBuilder(this);
		mDialogBuilder.setND_Message(message);
		mDialogBuilder.setND_Title("提示")
				.setND_ConfirmBtnClick(new NiftyDialogBuilder.DialogBtnCallBack() {

					@Override
					public void dialogBtnOnClick() {
						startActivity(MyJoinAty.class, null);
					}
				}).setOnDismissListener(new DialogInterface.OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						finish();
					}
				});
		mDialogBuilder.show();
	}

	private void toBalancePay(final String result) {
		// An is_pay_password of "1" leads to a password dialog. Any other value sends the user to
		// SettingPwdAty to create one, and no payment is made.
		if (AppJsonUtil.getString(result, "is_pay_password").equals("1")) {
			final NiftyDialogBuilder niftyDialogBuilder = new NiftyDialogBuilder(
					this);
			niftyDialogBuilder.setND_NoTitle(true).setND_NoBtn(true);
			View inputPwd = getLayoutInflater().inflate(
					R.layout.order_pay_password_dialog, null, false);
			niftyDialogBuilder.setND_AddCustomView(inputPwd);
			TextView btn_left = inputPwd.findViewById(R.id.btn_left);
			TextView btn_right = (TextView) inputPwd
					.findViewById(R.id.btn_right);
			final GridPasswordView passwordView = (GridPasswordView) inputPwd
					.findViewById(R.id.pswView);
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
					// Input shorter than six characters is rejected before it is compared with the
					// pay_password value from the same response. On a match, the dialog closes and
					// the balance payment goes out with code 4.
					if (pwd.length() < 6) {
						showToast("密码长度不够");
					} else {
						if (!pwd.equals(AppJsonUtil.getString(result,
								"pay_password"))) {
							showToast("密码输入不正确");
						} else {
							niftyDialogBuilder.dismiss();
							showLoadingDialog();
							cloudPurchase.balancePay(order_sn,
									UserManger.getM_id(PartakeSnatchAty.this),
									PartakeSnatchAty.this, 4);
						}
					}

				}
			});
			niftyDialogBuilder.show();
		} else {
			startActivity(SettingPwdAty.class, null);
		}
	}

	private void toPay() {
		// Branches on payWhat, which was chosen before confirm. Coin and balance payments go
		// through the server; Alipay and WeChat hand off to their SDKs.
		switch (payWhat) {
		case "0":
			showLoadingDialog();
			cloudPurchase.coinsPay(order_sn, UserManger.getM_id(this), this, 2);
			break;

		case "1":
			// The Alipay outcome comes back through the AliPayCallBack methods at the end of this
			// class.
			AliPay aliPay = new AliPay("牛掰购", "云购付款", price, order_sn, this);
			aliPay.setNotifyUrl("http://www.shop.example/index.php/Api/CloudPurchase/alipayNotify");
			aliPay.pay();
			break;
		case "2":
			// The flag is set before the WeChat app opens, so returning to this screen triggers
			// the status check.
			isThreed = true;
			WeChatPay wxPay = new WeChatPay(this);
			wxPay.pay("牛掰购-云购付款", price, order_sn,
					"http://www.shop.example/index.php/Api/CloudPurchase/weiXinNotify");
			break;
		case "3":
			showLoadingDialog();
			// The balance path first checks the pay password (code 3), and toBalancePay continues
			// from that reply.
			new Member().isPayPassword(UserManger.getM_id(this), this, 3);
		default:
			break;
		}
	}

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

	@Override
	public void onProcessing() {
		isThreed = true;
	}
}
