/*
 * Shows one merchant order without room type or stay times, fetched by its order id, and lets the
 * merchant confirm or refund it while it awaits the transaction. requestData sends the detail
 * request under code 1. onSuccess switches on that code: 1 fills the views and the
 * status-dependent buttons, while 3 and 4 answer the confirm and refund requests those buttons
 * send, and each of them ends the screen.
 */
package com.ixvonor.niubai.ui.mystore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.ixvonor.niubai.domain.MerchantOrderInfo;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

public class MerchantOrderNoGoodDetailAty extends BaseAty {
    @Bind(R.id.iv_good)
    RoundedImageView mIvGood;            //商品图片
    @Bind(R.id.tv_time)
    TextView mTvTime;                    //订单创建时间
    @Bind(R.id.tv_name)
    TextView mTvName;                    //商品名称
    @Bind(R.id.tv_number)
    TextView mTvNumber;                  //商品个数
    @Bind(R.id.tv_price)
    TextView mTvPrice;                   //价格
    @Bind(R.id.tv_state)
    TextView tv_state;                   //状态
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;               //电话

    @Bind(R.id.ll_btn)                      //底部栏
            LinearLayout ll_state;
    @Bind(R.id.btn_left)                   //左边按钮
            TextView tv_left;
    @Bind(R.id.btn_right)                  //右边按钮
            TextView tv_right;
    /**
     * Total price, set to the same order price as mTvPrice.
     */
    @Bind(R.id.tv_all_price)
    TextView tv_all_price;
    /**
     * Remark text, or a no-remark placeholder when the remark is empty.
     */
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;

    @Override
    public int getLayoutId() {
        return R.layout.mine_business_no_good_order_details;
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("订单详情");
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    /**
     * Shows the loading state and then requests the order under code 1, so the reply reaches the
     * first branch of onSuccess. The order_id extra must be present, since getExtras is
     * dereferenced directly.
     */
    @Override
    public void requestData() {
        super.requestData();
        showLoadingContent();
        Order order = new Order();
        order.orderInfo(1, this, getIntent().getExtras().getString("order_id"));
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what) {
            case 1://获取订单详情
                // Parses the reply into the order. The name, count and image all come from the
                // first goods entry, so that list must not be empty.
                final MerchantOrderInfo orderInfo = AppJsonUtil.getObject(result, MerchantOrderInfo.class);
                mTvTime.setText(DateTool.timestampToStrTime(orderInfo.getCreate_time(), "MM-dd HH:mm"));//设置时间
                mTvName.setText(orderInfo.getGoods_infor().get(0).getGoods_name());//名称
                // Shows the count with an x prefix, so a number of 3 becomes x3. Both price lines
                // prefix the same order price with the escaped character.
                mTvNumber.setText("x" + orderInfo.getGoods_infor().get(0).getNumber());//个数
                mTvPrice.setText("\uffe5" + orderInfo.getOrder_price());//价格
                mTvUserPhone.setText(orderInfo.getPhone());//电话
                tv_all_price.setText("\uffe5" + orderInfo.getOrder_price());
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(orderInfo.getGoods_infor().get(0).getLogo(), mIvGood);//图片
                // A null remark throws here, because equals is called on it; an empty remark shows
                // the placeholder.
                if (orderInfo.getRemark().equals("")) {
                    tv_beizhu.setText("无备注");
                } else {
                    tv_beizhu.setText(orderInfo.getRemark());
                }
                // Sets the status text and bottom bar for each status code. Codes without a case,
                // such as "2", leave the views as they were.
                switch (orderInfo.getStatus()) {
                    case "0":
                        tv_state.setText("待支付");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                    // Only status "1" shows the bar with the confirm and refund buttons. Both
                    // listeners capture this reply's orderInfo, and a later load replaces them.
                    case "1":
                        tv_state.setText("待交易");
                        tv_left.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        ll_state.setVisibility(View.VISIBLE);
                        tv_left.setText("确认交易");
                        tv_right.setText("退 款");
                        tv_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("确定要确认交易吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showLoadingDialog();
                                                Order order = new Order();
                                                order.confirmTransaction(3, MerchantOrderNoGoodDetailAty.this, orderInfo.getOrder_id());

                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
                            }
                        });
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(mContext)
                                        .setTitle("提示")
                                        .setMessage("确定要退款吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showLoadingDialog();
                                                Order order = new Order();
                                                order.refund(4, MerchantOrderNoGoodDetailAty.this, orderInfo.getOrder_id());

                                            }
                                        })
                                        .setNegativeButton("取消", null)
                                        .show();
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
                        break;
                    case "5":
                        tv_state.setText("已取消");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                }
                break;
            // A successful confirm or refund shows a toast and closes the screen rather than
            // reloading the order.
            case 3:
                showToast("确认交易成功");
                finish();
                break;
            case 4:
                showToast("退款成功");
                finish();
                break;
        }
        // The base handler runs after every code, including ones this switch ignores.
        super.onSuccess(result, what);
    }
}
