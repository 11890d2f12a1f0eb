/*
 * Shows one order from a store's point of view and lets the merchant act on it according to its
 * status. requestData asks for the order by the "order_id" intent extra with request code 1.
 * onSuccess with code 1 fills the views and picks which buttons to show for the status string. The
 * buttons send ship, refund or extend requests with codes 5, 4 and 6, and a successful reply to
 * any of these finishes the screen. For orders awaiting receipt that have an auto-confirm time, a
 * worker thread counts the remaining time down once a second and posts text updates through the
 * handler to the UI thread.
 */
package com.ixvonor.niubai.ui.mystore;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.ixvonor.niubai.domain.MerchantOrderInfo;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;

/**
 * 店铺订单的商品详情
 */
public class MerchantOrderGoodDetailAty extends BaseAty {
    @Bind(R.id.tv_time)
    TextView mTvTime;//订单时间
    @Bind(R.id.iv_good)
    RoundedImageView mIvGood;//商品图片
    @Bind(R.id.tv_name)
    TextView mTvName;//商品名字
    @Bind(R.id.tv_number)
    TextView mTvNumber;//商品数量
    @Bind(R.id.tv_price)
    TextView mTvPrice;//商品价格
    @Bind(R.id.tv_state)
    TextView tv_state;//订单状态
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;//收货人姓名
    @Bind(R.id.tv_user_phone)
    TextView mTvUserPhone;//收货人电话
    @Bind(R.id.tv_address)
    TextView mTvAddress;//收货人地址
    /**
     * Left action button, shown only when the order waits for shipment, where it triggers
     * shipping.
     */
    @Bind(R.id.btn_left)
    TextView tv_left;
    @Bind(R.id.btn_right)
    TextView tv_right;//退款或延长收货
    @Bind(R.id.tv_all_price)
    TextView tv_all_price;//总价格
    @Bind(R.id.tv_beizhu)
    TextView tv_beizhu;//备注
    @Bind(R.id.ll_btn)
    LinearLayout ll_state;//操作按钮布局
    @Bind(R.id.ll_detail)
    LinearLayout mLlDetail;//商品内容布局
    @Bind(R.id.tv_down_time)
    TextView mTvDownTime;//自动确认时间
    @Bind(R.id.tv_beizhu_tip)
    TextView mTvBeizhuTip;//备注
    /**
     * Divider shown together with the auto-confirm countdown.
     */
    @Bind(R.id.v_divier)
    View mVDivier;

    @Override
    public int getLayoutId() {
        return R.layout.mine_business_good_order_details;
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
    protected void onDestroy() {
        // The flag is set before pending handler messages are cleared, so the countdown thread
        // stops looping and no queued update reaches views that are being torn down.
        mDestroyed = true;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
    /**
     * Read by the countdown thread on every loop pass, so it is volatile to make the write from
     * onDestroy visible there.
     */
    private volatile boolean mDestroyed;
    /**
     * Milliseconds left until auto-confirm; set in onSuccess and then decremented by the countdown
     * thread.
     */
    private long downTimeNum;
    /**
     * Latest countdown text, written by the countdown thread and read on the UI thread when
     * message 1 arrives.
     */
    private String downTimeStr;
    /**
     * Built while the activity is being constructed, so it handles messages on the main looper;
     * this lets the worker thread change views only by sending messages here.
     */
    final Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what){
                // Message code 1 is the countdown tick. It is separate from the request codes used
                // in onSuccess.
                case 1:
                    mTvDownTime.setText("自动确认收货："+downTimeStr);
                    break;
                default:break;
            }

            super.handleMessage(msg);
        }
    };
    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        super.requestData();
        // The octal literal 01 equals 1, so the reply arrives in case 1 of onSuccess; getExtras
        // must be non-null and carry "order_id".
        showLoadingContent();
        Order order = new Order();
        order.orderInfo(01, this,getIntent().getExtras().getString("order_id"));
    }


    @Override
    public void onSuccess(String result, int what) {
        switch (what) {

            case 1://订单详情
                // The order is final so that the button listeners below can read its order_id when
                // clicked.
                final MerchantOrderInfo orderInfo = AppJsonUtil.getObject(result, MerchantOrderInfo.class);
                mTvTime.setText(DateTool.timestampToStrTime(orderInfo.getCreate_time(), "MM-dd HH:mm"));
                // Only the first goods entry is shown, so the goods list must have at least one
                // item.
                mTvName.setText(orderInfo.getGoods_infor().get(0).getGoods_name());
                mTvNumber.setText("x" + orderInfo.getGoods_infor().get(0).getNumber());
                mTvPrice.setText("￥" + orderInfo.getOrder_price());
                mTvUserName.setText(orderInfo.getConsignee());
                mTvUserPhone.setText(orderInfo.getPhone());
                mTvAddress.setText(orderInfo.getAddress());
                // The total shows the same order_price as the item price line.
                tv_all_price.setText("￥" + orderInfo.getOrder_price());
                // A remark equal to the empty string is replaced with a "no remark" label.
                if(orderInfo.getRemark().equals("")){
                    tv_beizhu.setText("无备注");
                }else{
                    tv_beizhu.setText(orderInfo.getRemark());
                }
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(orderInfo.getGoods_infor().get(0).getLogo(), mIvGood);
                // Only statuses "1" and "2" show action buttons. A status not listed matches no
                // case, and the state text and buttons keep whatever the layout set.
                switch (orderInfo.getStatus()) {
                    case "0"://待支付
                        tv_state.setText("待支付");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                    // Awaiting shipment: the left button ships (request 5) and the right button
                    // refunds (request 4), and each asks for confirmation in a dialog first.
                    case "1"://待发货
                        tv_state.setText("待发货");
                        tv_left.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.VISIBLE);
                        ll_state.setVisibility(View.VISIBLE);
                        tv_left.setText("发 货");
                        tv_right.setText("退 款");
                        tv_left.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(mContext).setTitle("提示")
                                        .setMessage("确定要发货吗？")
                                        .setPositiveButton("确定",new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showLoadingDialog();
                                                Order order = new Order();
                                                order.deliverGoods(5, MerchantOrderGoodDetailAty.this,orderInfo.getOrder_id());
                                            }
                                        }).setNegativeButton("取消",null).show();

                            }
                        });
                        tv_right.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new AlertDialog.Builder(mContext).setTitle("提示")
                                         .setMessage("确定要退款吗？")
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showLoadingDialog();
                                                Order order = new Order();
                                                order.refund(4, MerchantOrderGoodDetailAty.this, orderInfo.getOrder_id());
                                            }
                                        }).setNegativeButton("取消",null).show();

                            }
                        });

                        break;
                    case "2"://待收货
                        tv_state.setText("待收货");
                        // An auto-confirm time of "0" means there is none, and the countdown and
                        // button bar are hidden.
                        if(!orderInfo.getAuto_pay_time().equals("0")){
                            mVDivier.setVisibility(View.VISIBLE);
                            mTvDownTime.setVisibility(View.VISIBLE);
                            // The auto-confirm time is in seconds, so it is turned into
                            // milliseconds and the current time is subtracted. If the deadline is
                            // 100 s from now, this gives 100000 ms, and the first tick shows 99
                            // seconds.
                            long auto_pay_time=Long.parseLong(orderInfo.getAuto_pay_time())*1000-System.currentTimeMillis();
                            downTimeNum=auto_pay_time;
                            // A new thread is started on each code-1 reply that reaches this
                            // branch, and it runs until the activity finishes or is destroyed.
                            new Thread(new MyThread()).start();
                            tv_left.setVisibility(View.GONE);
                            tv_right.setVisibility(View.VISIBLE);
                            ll_state.setVisibility(View.VISIBLE);
                            tv_right.setText("延长收货");
                            // The bottom dialog offers a 3-day or 7-day extension. The number of
                            // days is sent as the string "3" or "7" with request code 6.
                            tv_right.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    FormBotomDialogBuilder builder = new FormBotomDialogBuilder(MerchantOrderGoodDetailAty.this);
                                    builder.setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                        @Override
                                        public void dialogBtnOnClick() {
                                            showLoadingDialog();
                                            Order order = new Order();
                                            order.extendReceiptTime(6, MerchantOrderGoodDetailAty.this, orderInfo.getOrder_id(), "3");
                                        }
                                    }).setFBFirstBtnText("延长3天").setFBLastBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                        @Override
                                        public void dialogBtnOnClick() {
                                            showLoadingDialog();
                                            Order order = new Order();
                                            order.extendReceiptTime(6, MerchantOrderGoodDetailAty.this, orderInfo.getOrder_id(), "7");
                                        }
                                    }).setFBLastBtnText("延长7天");
                                    builder.show();
                                }
                            });
                        }else{//没有自动确认时间
                            mVDivier.setVisibility(View.GONE);
                            mTvDownTime.setVisibility(View.GONE);
                            ll_state.setVisibility(View.GONE);
                        }

                        break;
                    case "3"://待评价
                        tv_state.setText("待评价");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                    case "4"://已完成
                        tv_state.setText("已完成");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                    case "5"://已取消
                        tv_state.setText("已取消");
                        tv_left.setVisibility(View.GONE);
                        tv_right.setVisibility(View.GONE);
                        ll_state.setVisibility(View.GONE);
                        break;
                }
                break;

            case 4://退款
                showToast("退款成功");
                finish();
                break;
            case 5://发货
                showToast("发货成功");
                finish();
                break;
            case 6://延长收货
                showToast("延长收货成功");
                finish();
                break;
        }
        super.onSuccess(result, what);
    }
    /**
     * Sleeps one second, takes 1000 ms off the remaining time, formats it and posts message 1. It
     * only ticks while at least one second is left.
     */
    public class MyThread implements Runnable {
        public void run() {
            // The loop ends once the activity is finishing or destroyed.
            while (!mDestroyed && !MerchantOrderGoodDetailAty.this.isFinishing()) {
                try {
                    // Once less than 1000 ms remains, nothing is decremented or posted, so the
                    // display stays on its last value.
                    if (downTimeNum >= 1000) {// 剩余至少1秒
                        Thread.sleep(1000);
                        downTimeNum=downTimeNum-1000;
                        downTimeStr=formatTime(downTimeNum);
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (Exception e) {

                }
            }
        }
    }
    /**
     * Splits a millisecond count into days, hours, minutes and seconds by dividing step by step by
     * each unit's size. Each part is padded to two digits. For 90061000 ms: one day is 86400000
     * ms, leaving 3661000; that is 1 hour and 61000 ms; that is 1 minute and 1000 ms; that is 1
     * second. The result is "天:01 时:01 分:01 秒:01".
     */
    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        // 86400000 still fits in an int, and the divisions below are done in long because ms is a
        // Long.
        Integer dd = hh * 24;

        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;

        StringBuffer sb = new StringBuffer();
        // Values under 10 get a leading zero. Values of 10 or more are added as they are, so days
        // can take more than two digits.
        if (day < 10) {
            sb.append("天:0" + day);
        } else {
            sb.append("天:" + day);
        }
        if (hour < 10) {
            sb.append(" 时:0" + hour);
        } else {
            sb.append(" 时:" + hour);
        }
        if (minute < 10) {
            sb.append(" 分:0" + minute);
        } else {
            sb.append(" 分:" + minute);
        }
        if (second < 10) {
            sb.append(" 秒:0" + second);
        } else {
            sb.append(" 秒:" + second);
        }

        return sb.toString();
    }
}
