/*
 * Binds each goods order row with name, quantity, price, order date and logo, then picks a status
 * label and up to two action buttons from the order type and status. Order type "2" (appointment
 * orders) and all other types (ordinary orders) have separate status tables. Payment and review
 * open screens with request codes 1 and 2, so the host handles their results. Cancel and
 * confirm-receipt instead report the row position and an action code through adapterCallback,
 * leaving the work to the host activity.
 */
package com.ixvonor.niubai.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.adapter.CommonAdapter;
import com.peldevan.android.frame.adapter.ViewHolder;
import com.peldevan.android.frame.utils.DateTool;
import com.ixvonor.niubai.domain.GoodOrderInfo;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessEvaluateAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;

import java.util.List;

public class GoodOrderAdapter extends CommonAdapter<GoodOrderInfo> {

    public GoodOrderAdapter(Context context, List<GoodOrderInfo> mDatas, int itemLayoutId, AdapterCallback adapterCallback) {
        super(context, mDatas, itemLayoutId, adapterCallback);
    }

    @Override
    public void convert(ViewHolder holder, final GoodOrderInfo item, final int positon) {
        // Quantity, price and time each get a label prefix, e.g. quantity 3 reads "数量:3".
        holder.setTextViewText(R.id.tv_name, item.getGoods_name())
                .setTextViewText(R.id.tv_number, "数量:" + item.getNumber() + "")
                .setTextViewText(R.id.tv_price, "￥:" + item.getOrder_price())
                .setTextViewText(R.id.tv_time, "下单时间:" + DateTool.timestampToStrTime(item.getCreate_time(), "yyyy-MM-dd"));
        // An empty logo uses the bundled default goods image.
        if (item.getLogo().equals("")) {
            holder.setImageByResource(R.id.iv_good, R.drawable.good_list_default);
        } else {
            holder.setImageByUrl(R.id.iv_good, item.getLogo());
        }
        // The status label, both buttons and their container are looked up once and shared by
        // every status branch below.
        final TextView tv_state = holder.getView(R.id.tv_state);
        final TextView tv_left = holder.getView(R.id.btn_left);
        final TextView tv_right = holder.getView(R.id.btn_right);
        final LinearLayout ll_btn = holder.getView(R.id.ll_btn);

        // Appointment orders handle only statuses 0, 1, 3, 4 and 5; any other status, including 2,
        // leaves the label, buttons and listeners as they were.
        if (item.getOrder_type().equals("2")) {//预约订单
            switch (item.getStatus()) {
                // Awaiting payment: both buttons show, the left one pays and the right one
                // cancels.
                case "0":   //待支付
                    tv_state.setText("待支付");
                    tv_left.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_left.setText("立即支付");
                    // Payment passes the price, order_sn, is_order_manger true and good_type "2"
                    // to the payment screen under request code 1.
                    tv_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("result", "setOnClickListener");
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
                            // Action code 1 with this row's position asks the host to cancel the
                            // order; positon is final so the listener keeps it.
                            adapterCallback.adapterInfotoActiity(positon, 1);
                        }
                    });
                    break;
                // Awaiting the transaction only allows cancelling.
                case "1":  //待交易
                    tv_state.setText("待交易");
                    // INVISIBLE hides the left button but keeps its space in the row.
                    tv_left.setVisibility(View.INVISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_right.setText("取消订单");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapterCallback.adapterInfotoActiity(positon, 1);
                        }
                    });
                    break;
                // Awaiting review: only the right button shows, now as the review action.
                case "3":  //待评价
                    tv_state.setText("待评价");
                    tv_left.setVisibility(View.INVISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_right.setText("立即评价");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The review screen gets order_id, the goods name as shop_name and
                            // good_type "2", under request code 2.
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", item.getOrder_id());
                            bundle.putString("shop_name", item.getGoods_name());
                            bundle.putString("good_type", "2");
                            startActivityForResult(BusinessEvaluateAty.class, bundle, 2);
                        }
                    });
                    break;
                // Finished and cancelled orders hide the whole button bar, so the row shows only
                // the status label.
                case "4": //已完成
                    tv_state.setText("已完成");
                    tv_left.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    break;
                case "5": //已取消
                    tv_state.setText("已取消");
                    tv_left.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    break;
            }
        } else {   //普通订单
            // Ordinary orders also handle status 2, awaiting receipt; any status outside 0 to 5
            // leaves the views as they were.
            switch (item.getStatus()) {
                case "0":   //待支付
                    tv_state.setText("待支付");
                    tv_left.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_left.setText("立即支付");
                    tv_right.setText("取消订单");
                    // The pay button sends the same extras and request code as for appointment
                    // orders.
                    tv_left.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.i("result", "setOnClickListener");
                            Bundle bundle = new Bundle();
                            bundle.putString("order_price", item.getOrder_price());
                            bundle.putString("order_sn", item.getOrder_sn());
                            bundle.putBoolean("is_order_manger", true);
                            bundle.putString("good_type", "2");
                            startActivityForResult(PayOrderAty.class, bundle, 1);
                        }
                    });
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapterCallback.adapterInfotoActiity(positon, 1);
                        }
                    });
                    break;
                // Awaiting shipment only allows cancelling.
                case "1":  //待发货
                    tv_state.setText("待发货");
                    tv_left.setVisibility(View.INVISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_right.setText("取消订单");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            adapterCallback.adapterInfotoActiity(positon, 1);
                        }
                    });
                    break;
                // Awaiting receipt turns the right button into a confirm-receipt action.
                case "2":  //待收货
                    tv_state.setText("待收货");
                    tv_left.setVisibility(View.INVISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_right.setText("确认收货");
                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Action code 2 with this row's position asks the host to confirm
                            // receipt of the order.
                            adapterCallback.adapterInfotoActiity(positon, 2);
                        }
                    });
                    break;
                case "3":  //待评价
                    tv_state.setText("待评价");
                    // GONE removes the left button's space, unlike the INVISIBLE used in the other
                    // single-button states.
                    tv_left.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.VISIBLE);
                    tv_right.setVisibility(View.VISIBLE);
                    tv_right.setText("立即评价");

                    tv_right.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // This review screen gets order_id and the goods name as shop_name,
                            // without a good_type, still under request code 2.
                            Bundle bundle = new Bundle();
                            bundle.putString("order_id", item.getOrder_id());
                            bundle.putString("shop_name", item.getGoods_name());
                            startActivityForResult(BusinessEvaluateAty.class, bundle, 2);
                        }
                    });
                    break;
                // Finished and cancelled orders hide all buttons and the bar, the same as for
                // appointment orders.
                case "4": //已完成
                    tv_state.setText("已完成");
                    tv_left.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    break;
                case "5": //已取消
                    tv_state.setText("已取消");
                    tv_left.setVisibility(View.GONE);
                    ll_btn.setVisibility(View.GONE);
                    tv_right.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
