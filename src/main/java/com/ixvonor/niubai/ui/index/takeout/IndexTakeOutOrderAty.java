/*
 * Runs the take-out checkout screen, which shows the cart items, shop name and delivery fee passed
 * in the launching Intent, then collects a delivery address, a time and a note, and posts the
 * order. On load it asks the server for the default address with request code 1. Success, the
 * address picker's result, or an AddressEvent switch the screen between an "address set" and a
 * "choose address" state, and address_id follows that state, with "-1" meaning none. Commit
 * serialises mList to a JSON array and submits it with request code 2; on success it opens the
 * payment screen and closes this one.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.view.dialog.FormBotomForAllViewDialogBuilder;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.adapter.TakeOutOrderAdapter;
import com.ixvonor.niubai.domain.AddressInfo;
import com.ixvonor.niubai.domain.CreateOrderResult;
import com.ixvonor.niubai.domain.TakeOutOrderInfo;
import com.ixvonor.niubai.event.AddressEvent;
import com.ixvonor.niubai.http.Address;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.mine.AddressAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * 外卖下单
 */
public class IndexTakeOutOrderAty extends BaseAty {

	@Bind(R.id.choose_address)
	RelativeLayout mChooseAddress;
	@Bind(R.id.lv_order_list)
	ListViewForScrollView mLvOrderList;
	@Bind(R.id.tv_time)
	TextView mTvTime;
	@Bind(R.id.tv_beizhu)
	EditText mTvBeizhu;
	@Bind(R.id.tv_message)
	TextView mTvMessage;
	@Bind(R.id.tv_address)
	TextView mTvAddress;
	@Bind(R.id.tv_good_name)
	TextView mTvGoodName;
	@Bind(R.id.tv_take_price)
	TextView mTvTakePrice;
	@Bind(R.id.rl_change_meaage)
	RelativeLayout mRlChangeMeaage;

	private OptionsPickerView pvOptions;
	private TakeOutOrderAdapter mAdapter;
	List<TakeOutOrderInfo> mList;
	ArrayList<String> times;
	List<Long> longList;
	private ArrayList<String> leftTime;
	private ArrayList<ArrayList<String>> rightTime;

	/**
	 * "-1" marks that no address is selected. It is passed to AddressAty and restored by the
	 * address event and by a failed default-address request.
	 */
	private String address_id = "-1";
	/**
	 * Seconds of the chosen slot, or 0 for the immediate option; the field default leaves it 0 if
	 * the picker is never used.
	 */
	long selectTime;

	private String merchant_id;

	@Override
	public int getLayoutId() {
		return R.layout.index_take_out_order_commit_layout;
	}

	@Override
	public boolean setIsInitRequestData() {
		return true;
	}

	@Override
	public void initData() {
		EventBus.getDefault().register(this);

		Bundle B = getIntent().getExtras();
		if (B != null) {
			String delivery_fee = B.getString("delivery_fee");
			// A fee that parses to zero in any form, such as "0.00", shows free delivery; any
			// other value is shown verbatim after a yuan sign.
			if (Double.parseDouble(delivery_fee) == 0) {
				mTvTakePrice.setText("配送免费");
			} else {
				mTvTakePrice.setText("￥" + delivery_fee);
			}

			mTvGoodName.setText(B.getString("shop_name"));
			merchant_id = B.getString("merchant_id");
			// The adapter shows this same list that commit later serialises, so the screen and the
			// order see the same items.
			mList = B.getParcelableArrayList("info");
			mAdapter = new TakeOutOrderAdapter(this, mList, R.layout.index_take_out_order_item);
			mLvOrderList.setAdapter(mAdapter);
		}

		// Created with no options; initTime fills it each time the time row is tapped.
		pvOptions = new OptionsPickerView<>(this);
	}

	@Override
	public void initListener() {
		super.initListener();
		//选择时间回调
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				// option2 indexes times, whose slot 0 is the immediate option, so a timed slot
				// maps to longList index option2-1; for example, option2 = 2 picks
				// longList.get(1).
				mTvTime.setText(times.get(option2));
				if (times.get(option2).equals("立即送出")) {
					selectTime = 0;
				} else {
					selectTime = longList.get(option2-1) / 1000;
				}
			}
		});

	}

	/**
	 * Rebuilds the picker model for today only, with one day entry and one list of slots. times
	 * and longList are replaced on each call, so their indices match the current clock.
	 */
	private void initTime() {
		//默认添加日期
		leftTime = new ArrayList<>();
		leftTime.add(getWeekOfDate());

		//初始化时间选择器显示的内容
		rightTime = new ArrayList<>();
		times = new ArrayList<>();
		//添加默认选项
		times.add("立即送出");
		//获取系统当前时间
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String timestr = sdf.format(date) + " 22:00:00";
		//获取时间戳
		long timeStamp = DateTool.strTimeToTimestamp(timestr);
		//获取当前分钟
		int min = Integer.parseInt(DateTool.getTime());
		//判断是否是10的倍数
		if (min % 10 != 0) {
			// For example, minute 37 gives i = 3 and rounds up to 40, while minute 40 is left
			// alone, so the first slot is the next 10-minute mark at or after now.
			int i = 10 - min % 10;
			min = min + i;//将时间分钟取整
		}
		timestr = DateTool.timesToStrTime( System.currentTimeMillis()+"", "yyyy-MM-dd HH:") + min + ":00";
		Log.i("result", "newTiemStr==" + timestr);
		//获取当前时间戳
		long start = DateTool.strTimeToTimestamp(timestr);
		longList = new ArrayList<>();
		//遍历时间间隔数据
		while (start < timeStamp) {
			longList.add(start);
			// 600000 ms is 10 minutes. A start of 21:30 adds 21:30, 21:40 and 21:50, then stops at
			// the 22:00 cutoff, which is appended below.
			start = start + 600000;
		}

		// 22:00 is added after the loop as the last slot while it is still ahead. If the start is
		// at or past 22:00, it is then the only timed slot, and once 22:00 has passed none is offered.
		if (System.currentTimeMillis() < timeStamp) {
			longList.add(Long.valueOf(timeStamp));//最后一个时间戳
		}

		for (int i = 0; i < longList.size(); i++) {
			// Each timestamp becomes an "HH:mm" label placed after the immediate option, so times
			// always holds exactly one more entry than longList.
			times.add(DateTool.timesToStrTime(longList.get(i) + "", "HH:mm"));
		}
		rightTime.add(times);
		pvOptions.setPicker(leftTime, rightTime, true);
		pvOptions.setCyclic(false, false, false);//默认不循环
	}

	public static String getWeekOfDate() {
		String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		// DAY_OF_WEEK runs from SUNDAY = 1 to SATURDAY = 7, so subtracting 1 indexes weekDays
		// directly, with Sunday at 0.
		int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
		if (w < 0) {
			w = 0;
		}
		return "今天(" + weekDays[w] + ")";
	}

	@Override
	public void requestData() {
		showLoadingContent();
		Address address = new Address();
		// The reply arrives in onSuccess or onError with what = 1.
		address.getDefaultAddress(1, this, UserManger.getM_id(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActionBar.setTitle("订单详情");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the startActivityForResult call in btnClick. The returned extras
		// replace the shown address and switch the screen to the address-set state.
		if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
			//从地址管理页面返回的
			mRlChangeMeaage.setVisibility(View.VISIBLE);
			mChooseAddress.setVisibility(View.GONE);
			address_id = data.getStringExtra("address_id");
			mTvAddress.setText("收货地址:" + data.getStringExtra("address"));
			mTvMessage.setText(data.getStringExtra("name") + "      " + data.getStringExtra("phone"));
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void onEventMainThread(AddressEvent event) {
		//切换收货地址的时候
		mRlChangeMeaage.setVisibility(View.GONE);
		mChooseAddress.setVisibility(View.VISIBLE);
		address_id = "-1";
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in initData, so events stop reaching this screen once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}

	@OnClick({R.id.tv_commit, R.id.rl_beizhu, R.id.rl_finish, R.id.rl_time, R.id.rl_pay_type, R.id.rl_change_meaage, R.id.choose_address})
	@Override
	public void btnClick(View view) {
		super.btnClick(view);
		switch (view.getId()) {
			case R.id.choose_address:
			case R.id.rl_change_meaage:
				//选择收货地址或者是切换收货地址
				Bundle b = new Bundle();
				b.putString("address_id", address_id);
				// The result comes back to onActivityResult with request code 1.
				startActivityForResult(AddressAty.class, b, 1);
				break;
			case R.id.rl_finish:
				finish();
				break;
			case R.id.rl_time:
				initTime();
				pvOptions.show();
				break;
			case R.id.rl_beizhu:
				final FormBotomForAllViewDialogBuilder builder = new FormBotomForAllViewDialogBuilder(this, true);
				View v = getLayoutInflater().inflate(R.layout.index_order_beizhu_dialog, null, false);
				TextView tv_cancel = v.findViewById(R.id.tv_cancel);
				TextView tv_commit = v.findViewById(R.id.tv_commit);
				final EditText editText = v.findViewById(R.id.et_beizhu);

				tv_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						builder.dismiss();
					}
				});

				tv_commit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						mTvBeizhu.setText(editText.getText().toString());
						builder.dismiss();
					}
				});

				builder.setFB_AddCustomView(v);
				builder.show();
				break;
			case R.id.rl_pay_type:
			case R.id.tv_commit:
				//提交订单
				if (mRlChangeMeaage.getVisibility() == View.GONE) {
					showToast("请选择一个送货地址");
				} else {
					StringBuffer buffer = new StringBuffer();
					buffer.append("[");
					for (int i = 0; i < mList.size(); i++) {
						buffer.append("{\"take_out_goods_id\":\"" + mList.get(i).getTake_out_goods_id() + "\",\"number\":\"" + mList.get(i).getNumber() + "\"},");
					}
					// Each item appends one object plus a comma, and this delete drops the last
					// comma. Items 11×2 and 12×1 give
					// [{"take_out_goods_id":"11","number":"2"},{"take_out_goods_id":"12","number":"1"}].
					buffer.delete(buffer.length() - 1, buffer.length());
					buffer.append("]");

					Log.i("result", "buffer==" + buffer.toString());
					showLoadingDialog();
					Order order = new Order();
					// selectTime is sent as a decimal string, "0" for immediate delivery; the
					// reply arrives with what = 2.
					order.addTakeOutOrder(2, this, UserManger.getM_id(this), address_id, merchant_id, buffer.toString(), selectTime + "", mTvBeizhu.getText().toString().toString());
				}
				break;
		}
	}

	@Override
	public void onSuccess(String result, int what) {
		switch (what) {
			case 1:
				AddressInfo addressInfo = AppJsonUtil.getObject(result, AddressInfo.class);

				mRlChangeMeaage.setVisibility(View.VISIBLE);
				mChooseAddress.setVisibility(View.GONE);
				mTvAddress.setText("收货地址:" + addressInfo.getAddress());
				mTvMessage.setText(addressInfo.getConsignee() + "      " + addressInfo.getPhone());
				// Fills the same views and state as the address picker path in onActivityResult.
				address_id = addressInfo.getAddress_id();

				break;
			case 2:
				showToast("下单成功");
				CreateOrderResult orderResult = AppJsonUtil.getObject(result, CreateOrderResult.class);
				Bundle b = new Bundle();
				b.putBoolean("is_order_manger", false);
				b.putString("good_type", "1");
				// The server's order_price and order_sn are what the payment screen receives to
				// charge this order.
				b.putString("order_price", orderResult.getOrder_price());
				b.putString("order_sn", orderResult.getOrder_sn());
				b.putString("good_type", "1");
				startActivity(PayOrderAty.class, b);
				hasAnimiation = false;
				finish();
				break;
		}
		// Runs after either case, including after finish in case 2.
		super.onSuccess(result, what);
	}

	@Override
	public void onError(String error, int what) {
		switch (what) {
			case 1:
				// A failed default-address lookup does not show an error page. The loading and
				// error views are hidden, the initial-request flag is dropped, and the screen
				// falls back to the choose-address state without calling super.
				loadingView.setVisibility(View.GONE);
				ll_error_group.setVisibility(View.GONE);
				isInitRequestData = false;
				dismissLoadingDialog();
				dismissLoadingContent();
				mRlChangeMeaage.setVisibility(View.GONE);
				mChooseAddress.setVisibility(View.VISIBLE);
				address_id = "-1";
				break;
			case 2:
				// Only order submission failures reach the base error handling.
				super.onError(error, what);
				break;

		}
	}

}
