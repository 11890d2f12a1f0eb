/*
 * Binds one customer takeout order row: merchant name, price, order date, head picture, and a
 * status label with a left and a right button. Depending on status, a button either reports the
 * row position and a code through the adapter callback or opens a screen for a result. The
 * callback codes are 1 to cancel and 2 to confirm receipt. The payment screen uses request code 1
 * and the review screen request code 2. The host must handle both the callback codes and those
 * activity results.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.TakeOrderInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessEvaluateAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;

import java.util.List;

public class TakeOrderAdapter extends CommonAdapter<TakeOrderInfo> {

	public TakeOrderAdapter(Context context, List<TakeOrderInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(ViewHolder holder, final TakeOrderInfo item, final int positon) {
		// The creation timestamp is formatted with the pattern "yyyy-MM-dd", so the row shows only
		// the date, with no time of day.
		holder.setTextViewText(R.id.tv_name, item.getMerchant_name())
				.setTextViewText(R.id.tv_price, "￥:" + item.getOrder_price())
				.setTextViewText(R.id.tv_time, "下单时间:" + DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"));

		if (item.getHead_pic().equals("")) {
			holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
		} else {
			holder.setImageByUrl(R.id.iv_good, item.getHead_pic());
		}
		final TextView tv_state = holder.getView(R.id.tv_state);
		final TextView tv_left = holder.getView(R.id.btn_left);
		final TextView tv_right = holder.getView(R.id.btn_right);

		switch (item.getStatus()) {
			//0待支付 1待接单 2待收货 3已完成待评价 4已完成 5已取消
			case "0":
				tv_state.setText("待支付");
				// Pending payment is the only state that uses both buttons: pay now on the left
				// and cancel on the right.
				tv_left.setVisibility(View.VISIBLE);
				tv_right.setVisibility(View.VISIBLE);
				tv_left.setText("立即支付");

				tv_left.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Log.i("result", "setOnClickListener");
						// The payment screen receives the price and order number plus
						// is_order_manger true and good_type "2"; its result returns under request
						// code 1.
						Bundle bundle = new Bundle();
						bundle.putString("order_price", item.getOrder_price());
						bundle.putString("order_sn", item.getOrder_sn());
						bundle.putBoolean("is_order_manger", true);
						bundle.putString("good_type", "2");
						startActivityForResult(PayOrderAty.class, bundle, 1);
					}
				});
				tv_right.setText("取消订单");
				tv_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Cancel reports code 1 both here and in status "1", so the host sees the
						// same code whichever of the two states the order was in.
						adapterCallback.adapterInfotoActiity(positon, 1);
					}
				});


				break;
			case "1":
				tv_state.setText("待接单");
				// INVISIBLE keeps the left button's space, so the single right button keeps its
				// place in the row.
				tv_left.setVisibility(View.INVISIBLE);
				tv_right.setVisibility(View.VISIBLE);
				tv_right.setText("取消订单");
				tv_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						adapterCallback.adapterInfotoActiity(positon, 1);
					}
				});
				break;
			case "2":
				tv_state.setText("待收货");
				tv_left.setVisibility(View.INVISIBLE);
				tv_right.setVisibility(View.VISIBLE);
				tv_right.setText("确认收货");
				tv_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Example: at position 3 in status "2", confirming receipt calls
						// adapterInfotoActiity(3, 2).
						adapterCallback.adapterInfotoActiity(positon, 2);
					}
				});

				break;
			case "3":
				tv_state.setText("待评价");
				tv_left.setVisibility(View.INVISIBLE);
				tv_right.setVisibility(View.VISIBLE);
				tv_right.setText("立即评价");
				tv_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						Bundle bundle = new Bundle();
						// The review screen receives the order id and merchant name and returns
						// under request code 2, which differs from the payment code 1 so the host
						// can tell the two results apart.
						bundle.putString("order_id", item.getOrder_id());
						bundle.putString("shop_name", item.getMerchant_name());
						startActivityForResult(BusinessEvaluateAty.class,bundle,2);
					}
				});
				break;
			case "4":
				tv_state.setText("已完成");
				// Completed and cancelled orders hide both buttons with GONE, so they take no
				// space.
				tv_left.setVisibility(View.GONE);
				tv_right.setVisibility(View.GONE);
				break;
			case "5":
				tv_state.setText("已取消");
				tv_left.setVisibility(View.GONE);
				tv_right.setVisibility(View.GONE);
				break;

		}

	}

}
