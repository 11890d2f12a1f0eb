/*
 * Order-submission screen: it shows one product's unit price, delivery fee and chosen quantity,
 * fetches an offer for the subtotal, and posts the order. requestData loads the default address,
 * but only when the is_good extra is set, and then the first offer. The Order and Address requests
 * answer through onSuccess and onError, told apart by the what code: 1 is address, 2 is order
 * creation, 3 is the offer. The offer reply sets f_o_id and coupon_money; upMoney folds these into
 * the shown total, and btnClick sends f_o_id with the order. Address and phone can be replaced
 * through activity results, and an AddressEvent clears the address.
 */
package com.ixvonor.niubai.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.NumberFormatUtil;
import com.ixvonor.niubai.domain.AddressInfo;
import com.ixvonor.niubai.domain.CreateOrderResult;
import com.ixvonor.niubai.event.AddressEvent;
import com.ixvonor.niubai.http.Address;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.mine.AddressAty;
import com.ixvonor.niubai.ui.mine.ModifyPhoneOneAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.InputNumberButton;

import de.greenrobot.event.EventBus;

/**
 * @describe 提交订单的界面
 */
public class IndexCommitOrderAty extends BaseAty {

    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_good_one_price)
    TextView mTvGoodOnePrice;
    @Bind(R.id.tv_take_price)
    TextView mTvTakePrice;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @Bind(R.id.tv_phone)
    TextView mTvPhone;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_take_price_tip)
    TextView mTvTakeTip;
    @Bind(R.id.et_beizhu)
    EditText et_beizhu;
    @Bind(R.id.rl_change_address)
    RelativeLayout mRlChangeAddress;
    @Bind(R.id.sb_number)
    InputNumberButton sbNumber;
    @Bind(R.id.rl_tip)
    RelativeLayout rlTip;
    @Bind(R.id.tv_tal_price_tip)
    TextView tvTalPriceTip;
    @Bind(R.id.tv_phone_tip)
    TextView tvPhoneTip;
    @Bind(R.id.v_tip)
    View vTip;
    @Bind(R.id.rl_change_phone)
    RelativeLayout rlChangePhone;
    @Bind(R.id.tv_address_tip)
    TextView tvAddressTip;
    @Bind(R.id.v_address_tip)
    View vAddressTip;
    @Bind(R.id.tv_beizhu_tip)
    TextView tvBeizhuTip;
    @Bind(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    @Bind(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    private String price;//商品单价
    /**
     * Set by the default-address reply or the AddressAty result, and set to "-1" when the address
     * is cleared. It is sent only with delivery orders.
     */
    private String address_id;//如果有则以此为准
    private String merchant_id;//商家id
    /**
     * Stays empty until an offer reply arrives. It is sent with either order type.
     */
    private String f_o_id = "";//折扣id
    /**
     * Holds a number once any offer reply arrives, success or error; upMoney parses it.
     */
    private String coupon_money = "";//折扣的钱

	//为了计算多少钱
    private void upMoney() {
        // Total = unit price × quantity + delivery fee − discount. Example: price "12.5", quantity
        // 2, take_price "3" and coupon_money "5" give 25 + 3 − 5 = 23.0, which goes to
        // keepPointTwo. Only the what-3 branches call this, and each sets coupon_money to a number
        // first.
        mTvTotalPrice.setText("￥" + NumberFormatUtil.keepPointTwo(Float.parseFloat(price) * Integer.parseInt(sbNumber.getNum())
                + Double.parseDouble(getIntent().getExtras().getString("take_price", "0"))- Float.parseFloat(coupon_money)));
        tvCouponPrice.setText(coupon_money + "元");
    }

	@Override
    public int getLayoutId() {
        return R.layout.index_commt_order_layout;
    }

    @Override
    public void initData() {
        EventBus.getDefault().register(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mTvShopName.setText(bundle.getString("good_name", "牛掰购商品"));
            mTvGoodOnePrice.setText(bundle.getString("price", "0.00") + "元");
            price = bundle.getString("price", "0.00");
            merchant_id = bundle.getString("Merchant_id", "0");
            // Only the exact string "0" hides the fee rows; a missing key defaults to "0" and
            // hides them, while "0.00" leaves them shown.
            if (bundle.getString("take_price", "0").equals("0")) {
                mTvTakeTip.setVisibility(View.GONE);
                mTvTakePrice.setVisibility(View.GONE);
            } else {
                mTvTakePrice.setText("￥" +
                        bundle.getString("take_price", "0.00"));
            }
            // This first total ignores both quantity and discount; upMoney replaces it when the
            // offer reply arrives.
            mTvTotalPrice.setText("￥" +
                    NumberFormatUtil.keepPointTwo(Double.parseDouble(bundle.getString("price", "0.00")) + Double.parseDouble(bundle.getString("take_price", "0.00"))));
            StringBuilder sb = new StringBuilder(UserManger.getUserInfo(IndexCommitOrderAty.this).getAccount());
            // Masks the characters at indices 4–7, so "12345678901" becomes "1234****901". An
            // account shorter than 4 characters makes replace throw.
            mTvPhone.setText(sb.replace(4, 8, "****"));
        }
    }

	@Override
    public void initListener() {
        super.initListener();
        // Every quantity change asks for the offer that matches the new subtotal, and the what-3
        // reply then redraws the total. The local price shadows the field and is re-read from the
        // extras. Example: price 12.5 with num "3" sends "37.5".
        sbNumber.setNumberButtonListener(new InputNumberButton.NumberButtonListener() {
	//数量改变
            @Override
            public void btnNumber(String num) {
                double price = Double.parseDouble(getIntent().getExtras().getString("price", "0"));
                String oldPrice = price * Integer.parseInt(num) + "";
                showLoadingDialog();
                new Order().searchFirstOffer(UserManger.getM_id(IndexCommitOrderAty.this), merchant_id, oldPrice, IndexCommitOrderAty.this, 3);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initData, so the bus drops this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @OnClick({R.id.tv_commit, R.id.rl_change_phone, R.id.rl_change_address})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.tv_commit:
                // A delivery order needs an address. mTvAddress is hidden whenever none is set
                // (after the default-address error or an AddressEvent), and a hidden address
                // blocks submission here.
                if (getIntent().getExtras().getBoolean("is_good")) {
                    if (mTvAddress.getVisibility() == View.GONE) {
                        showToast("请选择一个地址");
                        return;
                    }
                    showLoadingDialog();
                    Order order = new Order();
                    // Both order types use what 2, so their replies land in onSuccess case 2 or
                    // onError case 2.
                    order.addDeliveryOrder(2, this, UserManger.getM_id(this), address_id, getIntent().getExtras().getString("Merchant_id"), sbNumber.getNum(), getIntent().getExtras().getString("goods_id"), et_beizhu.getText().toString().trim(), f_o_id);
                } else {
                    showLoadingDialog();
                    Order order = new Order();
                    order.addGoodsOrder(2, this, UserManger.getM_id(this), getIntent().getExtras().getString("Merchant_id"), sbNumber.getNum(), getIntent().getExtras().getString("goods_id"), et_beizhu.getText().toString().trim(), f_o_id);
                }
                break;
            case R.id.rl_change_phone:
                Bundle phone = new Bundle();
                phone.putString("phone", UserManger.getUserInfo(this).getAccount());
                // Request code 2 is handled by the phone branch of onActivityResult.
                startActivityForResult(ModifyPhoneOneAty.class, phone, 2);
                break;
            case R.id.rl_change_address:
                Bundle bundle = new Bundle();
                bundle.putString("address_id", address_id);
                // Passes the current id along; the picked address comes back under request code 1.
                startActivityForResult(AddressAty.class, bundle, 1);
                break;
        }
    }

    @Override
    public void requestData() {
        if (getIntent().getExtras().getBoolean("is_good")) {
            // The address row is shown only for delivery goods; otherwise no address is requested
            // or needed.
            mRlChangeAddress.setVisibility(View.VISIBLE);
            showLoadingContent();
            Address address = new Address();
            address.getDefaultAddress(1, this, UserManger.getM_id(this));
        } else {
            mRlChangeAddress.setVisibility(View.GONE);
        }
        // Sends the unit price, not price × quantity, as the subtotal for the first offer lookup.
        new Order().searchFirstOffer(UserManger.getM_id(IndexCommitOrderAty.this), merchant_id, price, IndexCommitOrderAty.this, 3);
    }


	//返回值
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request codes mirror btnClick: 1 is the address picker and 2 is the phone change.
        // Other results, and a null data, change nothing here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                address_id = data.getStringExtra("address_id");

                mTvName.setVisibility(View.VISIBLE);
                mTvAddress.setVisibility(View.VISIBLE);
                mTvName.setText("姓名:  " + data.getStringExtra("name"));
                mTvAddress.setText("地址:  " + data.getStringExtra("address"));
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            if (data != null) {
                StringBuilder sb = new StringBuilder(data.getStringExtra("phone"));
                mTvPhone.setText(sb.replace(4, 8, "****"));
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    //清空地址
    public void onEventMainThread(AddressEvent event) {
        mTvName.setVisibility(View.GONE);
        mTvAddress.setVisibility(View.GONE);
        // Uses "-1" as the no-address value, the same as onError case 1.
        address_id = "-1";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("提交订单");
    }

	//回调方法
    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1:
                // Default-address reply: shows the name and address rows and records the id used
                // by delivery orders.
                AddressInfo addressInfo = AppJsonUtil.getObject(result, AddressInfo.class);

                mTvName.setVisibility(View.VISIBLE);
                mTvAddress.setVisibility(View.VISIBLE);
                mTvName.setText("姓名:  " + addressInfo.getConsignee());
                mTvAddress.setText("地址:  " + addressInfo.getAddress());
                address_id = addressInfo.getAddress_id();
                break;
            case 2:
                // Order created: its price and number go to PayOrderAty, and finish closes this
                // form so Back does not return to the submitted order.
                showToast("下单成功");
                CreateOrderResult orderResult = AppJsonUtil.getObject(result, CreateOrderResult.class);
                Bundle bundle = new Bundle();
                bundle.putString("order_price", orderResult.getOrder_price());
                bundle.putString("order_sn", orderResult.getOrder_sn());
                bundle.putBoolean("is_order_manger", false);
                bundle.putString("good_type", "2");
                startActivity(PayOrderAty.class, bundle);
                hasAnimiation = false;
                finish();
                break;
            case 3:
                // Offer reply: stores the offer id and discount, then recomputes the total with
                // the current quantity.
                f_o_id = AppJsonUtil.getString(result, "f_o_id");
                coupon_money = AppJsonUtil.getString(result, "money");

                upMoney();
                break;
        }
        super.onSuccess(result, what);
    }	
	//错误方法
    @Override
    public void onError(String error, int what) {
        switch (what) {
            case 1:
                // A failed default-address lookup counts as having no address. The rows are
                // hidden, the id becomes "-1", and the loading and error views are dismissed so
                // the form stays visible.
                mTvName.setVisibility(View.GONE);
                mTvAddress.setVisibility(View.GONE);
                address_id = "-1";
                loadingView.setVisibility(View.GONE);
                ll_error_group.setVisibility(View.GONE);
                isInitRequestData = false;
                dismissLoadingDialog();
                dismissLoadingContent();
                break;
            case 2:
                // Only order errors reach the base handler; offer-search errors (what 3) drop the
                // coupon and recompute the total for the current quantity.
                super.onError(error, what);
                break;
            case 3:
                // Clears the offer id and uses "0" so that upMoney's parse succeeds and the total
                // shows no discount.
                f_o_id = "";
                coupon_money = "0";
                upMoney();
                dismissLoadingDialog();
                break;
        }
    }
}
