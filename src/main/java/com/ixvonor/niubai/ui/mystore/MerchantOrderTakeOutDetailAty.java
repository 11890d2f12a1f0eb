/*
 * Shows one take-out order to the merchant and lets them accept it. requestData reads "order_id"
 * from the launching intent's extras and asks the Order client for the details with request code
 * 1. The reply comes back through onSuccess, which fills the text views, lists the goods and sets
 * the status label and buttons. While the order awaits acceptance, the right button opens a
 * confirm dialog that sends the accept request with code 3, and a success reply for code 3 shows a
 * toast and closes the screen.
 */
package com.ixvonor.niubai.ui.mystore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.adapter.BusinessTakeOutDetailOrderAdapter;
import com.ixvonor.niubai.domain.MerchantOrderInfo;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

/**
 * 外卖订单详情
 */
public class MerchantOrderTakeOutDetailAty extends BaseAty{
    /**
     * These fields are set by the view binder's bind and cleared by its unbind, so they are only
     * usable while the layout is bound.
     */
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.btn_left)
    TextView tv_left;
    @Bind(R.id.btn_right)
    TextView tv_right;
    @Bind(R.id.ll_btn)
    LinearLayout ll_state;
    @Bind(R.id.lv_data)
    ListViewForScrollView mForScrollView;
    @Bind(R.id.tv_all_price)
    TextView tv_all_price;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;

    @Override
    public int getLayoutId() {
        return R.layout.mine_business_take_out_order_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("订单详情");
    }

    @Override
    public void requestData() {
        // The extras must hold the order id under "order_id", which is the key the take-out list
        // fragment puts there; request code 1 routes the reply to the detail branch of onSuccess.
        super.requestData();
        showLoadingContent();
        Order order = new Order();
        order.orderInfo(1,this,getIntent().getExtras().getString("order_id"));
    }

    @Override
    public void onSuccess(String result, int what) {
        // what is the request code that was handed to Order: 1 is the detail load and 3 the accept
        // call, and any other code only reaches the base handler.
        switch (what){
            case 1:
                // orderInfo is final so the click listener below can capture it and read its order
                // id when the user accepts.
                final MerchantOrderInfo orderInfo=AppJsonUtil.getObject(result,MerchantOrderInfo.class);
                // The create time is formatted as month-day hour:minute, with no year shown.
                mTvTime.setText(DateTool.timestampToStrTime(orderInfo.getCreate_time(),"MM-dd HH:mm"));
                mTvAddress.setText(orderInfo.getAddress());
                mTvUserPhone.setText(orderInfo.getPhone());
                // The price string is shown as returned, with only a currency sign prepended and
                // no decimal formatting.
                tv_all_price.setText("￥"+orderInfo.getOrder_price());
                tv_user_name.setText(orderInfo.getConsignee());
                // An empty remark shows fixed placeholder text instead of leaving the view blank.
                if(orderInfo.getRemark().equals("")){
                    tv_beizhu.setText("无备注");
                }else{
                    tv_beizhu.setText(orderInfo.getRemark());
                }

                // A new goods adapter is built on every detail reply, replacing whatever the list
                // showed before.
                BusinessTakeOutDetailOrderAdapter adapter=new BusinessTakeOutDetailOrderAdapter(this,orderInfo.getGoods_infor(),R.layout.mine_business_order_take_item);
                mForScrollView.setAdapter(adapter);

                // The status is compared as a string. Only "1" shows the button bar; "0" and "2"
                // to "5" hide it, and any other value leaves the buttons as the layout defines
                // them.
                switch (orderInfo.getStatus()){
                    case "0":
                        tv_state.setText("待支付");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                    case "1":
                        tv_state.setText("待接单");
                        // INVISIBLE, unlike GONE, keeps the left button's space, so the right
                        // button keeps its place in the bar.
                        tv_left.setVisibility(View.INVISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        ll_state.setVisibility(View.VISIBLE);
                        tv_right.setText("接 单");
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Nothing is sent unless the user confirms; the cancel button only
                                // closes the dialog.
                                new AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("确定要确认接单吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The loading dialog covers the wait, and request
                                                // code 3 routes the reply to the accept branch of
                                                // onSuccess.
                                                showLoadingDialog();
                                                Order order = new Order();
                                                order.receiveTakeOutOrder(3,MerchantOrderTakeOutDetailAty.this,orderInfo.getOrder_id());
                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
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
                break;
            case 3:
                showToast("接单成功");
                // The screen closes after a successful accept instead of reloading, so its status
                // display is never updated in place.
                finish();
                break;
        }
        // The base handler runs after every branch, including after finish has been called for
        // code 3.
        super.onSuccess(result, what);
    }
}
