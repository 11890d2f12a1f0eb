/*
 * Binds one takeout order row for the store side: order number, merchant name, quantity, price,
 * consignee, phone, address, merchant head picture, a remark line and a state label. Only status
 * "1" (awaiting acceptance) shows an action: an accept button that reports the row position with
 * code 1 through the adapter callback. Every other listed status hides the button area.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.ixvonor.niubai.domain.MyStoreTakeOutOrder;
import com.ixvonor.niubai.ui.R;

import java.util.List;

public class StoreTakeOutOrderAdapter extends CommonAdapter<MyStoreTakeOutOrder> {
	


	public StoreTakeOutOrderAdapter(Context context, List<MyStoreTakeOutOrder> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
		super(context, mDatas, itemLayoutId, adapterCallback);
	}

	@Override
	public void convert(ViewHolder holder, MyStoreTakeOutOrder item, int positon) {
		holder.setTextViewText(R.id.tv_code, "订单号:" + item.getOrder_sn())
				.setTextViewText(R.id.tv_name, item.getMerchant_name())
				.setTextViewText(R.id.tv_number, "x" + item.getNumber())
				.setTextViewText(R.id.tv_price, "￥" + item.getOrder_price())
				.setTextViewText(R.id.tv_user_name, "收货人:" + item.getConsignee())
				.setTextViewText(R.id.tv_phone, "电话:" + item.getPhone())
				.setTextViewText(R.id.tv_address, "收货地址:" + item.getAddress());
		// An empty head picture string uses the bundled default image; any other value is loaded
		// as a URL.
		if (item.getHead_pic().equals("")) {
			holder.setImageByResource(R.id.iv_good,R.drawable.good_list_default);
		} else {
			holder.setImageByUrl(R.id.iv_good,item.getHead_pic());
		}

		// An empty remark is shown as "remark: none" text, so the line is never left blank.
		if (item.getRemark().equals("")) {
			holder.setTextViewText(R.id.tv_type,"备注:无");
		} else {
			holder.setTextViewText(R.id.tv_type,"备注:" + item.getRemark());
		}
		

		TextView tv_left = holder.getView(R.id.btn_left);
		TextView tv_right = holder.getView(R.id.btn_right);
		TextView tv_state = holder.getView(R.id.tv_state);
		LinearLayout ll_state = holder.getView(R.id.ll_state);

		// A status that matches no case leaves the label and buttons as they already are.
		switch (item.getStatus()) {
			case "0":
				tv_state.setText("待支付");
				tv_left.setVisibility(View.GONE);
				tv_right.setVisibility(View.GONE);
				ll_state.setVisibility(View.GONE);
				break;
			case "1":
				tv_state.setText("待接单");
				// The left button is made INVISIBLE rather than GONE, so it still occupies its
				// layout space beside the accept button.
				tv_left.setVisibility(View.INVISIBLE);
				tv_right.setVisibility(View.VISIBLE);
				ll_state.setVisibility(View.VISIBLE);
				tv_right.setText("接 单");

				// The new listener replaces the one from any earlier binding of this view, so the
				// tap reports this row's position; for example row 2 calls adapterInfotoActiity(2,
				// 1).
				tv_right.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						
						adapterCallback.adapterInfotoActiity(positon,1);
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
