/*
 * Binds one store goods order row: order number, goods name, quantity, price, goods image, and a
 * state label with up to two action buttons. The label and buttons depend on order type and
 * status. Order type "2" and all other types share the pending-payment, review, completed and
 * cancelled states but differ at status "1". At that status type "2" offers confirm-trade and
 * refund, and other types offer ship and refund. Taps do no work here: they report the row
 * position and an action code through the adapter callback, so the hosting screen must handle
 * codes 1, 2 and 3.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.MyStoreOrderInfo;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class StoreGoodOrderAdapter extends CommonAdapter<MyStoreOrderInfo> {

	public StoreGoodOrderAdapter(Context context, List<MyStoreOrderInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(final ViewHolder holder, MyStoreOrderInfo item, int positon) {
		holder.setTextViewText(R.id.tv_code, "订单号:" + item.getOrder_sn())
				.setTextViewText(R.id.tv_name, item.getGoods_name())
				.setTextViewText(R.id.tv_number, "x" + item.getNumber())
				.setTextViewText(R.id.tv_price, "￥" + item.getOrder_price());
		TextView tv_left = holder.getView(R.id.btn_left);
		TextView tv_right = holder.getView(R.id.btn_right);
		TextView tv_state = holder.getView(R.id.tv_state);
		LinearLayout ll_state = holder.getView(R.id.ll_state);
		//图片
		if (item.getLogo().equals("")) {
			holder.setImageByResource(R.id.iv_good,R.drawable.good_list_default);
		} else {
			holder.setImageByUrl(R.id.iv_good,item.getLogo());
		}

		// Within type "2" the switch has no case for status "2"; a status that matches no case
		// leaves the label and buttons as they already are.
		if(item.getOrder_type().equals("2")){
			switch (item.getStatus()) {
				case "0":
					tv_state.setText("待支付");
					// States without actions hide both buttons and their container with GONE, so
					// the action area takes no space in the row.
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "1":
					tv_state.setText("待交易");
					tv_left.setVisibility(View.VISIBLE);
					tv_right.setVisibility(View.VISIBLE);
					ll_state.setVisibility(View.VISIBLE);
					tv_left.setText("确认交易");
					tv_right.setText("退 款");

					// Setting a listener replaces any earlier one on the same view, so the tap
					// reports the position this row was last bound with. Example: type "2", status
					// "1" at position 4 makes confirm-trade call adapterInfotoActiity(4, 1) and
					// refund call it with (4, 2).
					tv_left.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							adapterCallback.adapterInfotoActiity(positon,1);
						}
					});
					tv_right.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							adapterCallback.adapterInfotoActiity(positon,2);
						}
					});

					break;
				case "3":
					tv_state.setText("待评价");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "4":
					tv_state.setText("已完成");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "5":
					tv_state.setText("已取消");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
			}
		}else {
			// Every type other than "2" goes through this branch, which adds a case for status "2"
			// (awaiting receipt).
			switch (item.getStatus()) {
				case "0":
					tv_state.setText("待支付");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "1":
					tv_state.setText("待发货");
					tv_left.setVisibility(View.VISIBLE);
					tv_right.setVisibility(View.VISIBLE);
					ll_state.setVisibility(View.VISIBLE);
					tv_left.setText("发 货");
					tv_right.setText("退 款");

					// Here the left button means ship and reports code 3, while refund keeps code
					// 2, so the host can tell shipping from confirming a trade by the code alone.
					tv_left.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							adapterCallback.adapterInfotoActiity(positon,3);
						}
					});
					tv_right.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							adapterCallback.adapterInfotoActiity(positon,2);
						}
					});
					break;
				case "2":
					tv_state.setText("待收货");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "3":
					tv_state.setText("待评价");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "4":
					tv_state.setText("已完成");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
				case "5":
					tv_state.setText("已取消");
					tv_left.setVisibility(View.GONE);
					tv_right.setVisibility(View.GONE);
					ll_state.setVisibility(View.GONE);
					break;
			}

		}

	}

}
