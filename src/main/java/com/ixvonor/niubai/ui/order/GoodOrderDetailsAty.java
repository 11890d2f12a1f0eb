/*
 * Shows one directly purchased goods order. requestData asks the server for the order with request
 * code 1, and onSuccess fills in the bound views, the HTML purchase notes and a QR code of the
 * order number. It also stores the ids used by the two click handlers set up in initData. When the
 * order is waiting for receipt and has an auto-confirm time, onSuccess starts a background
 * countdown that posts ticks to a main-thread Handler, and it offers a dialog to extend receipt by
 * 3 or 7 days (request code 6). A success for code 6 closes the screen.
 */
package com.ixvonor.niubai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.utils.ImageLoaderHelper;
import com.peldevan.android.frame.view.dialog.FormBotomDialogBuilder;
import com.ixvonor.niubai.domain.GoodOrderDetailResult;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessEvaluateAty;
import com.ixvonor.niubai.ui.index.IndexCouponDetailAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.CreateQRImage;

/**
 * 商品直购详情
 */
public class GoodOrderDetailsAty extends BaseAty {
    @Bind(R.id.tv_name)
    TextView mTvName;/** 商品名称 */
    @Bind(R.id.iv_good)
    RoundedImageView mIvGood;/** 商品图片 */
    @Bind(R.id.tv_message)
    TextView mTvMessage;/** 消息 */
    @Bind(R.id.tv_address)
    TextView mTvAddress;/** 地址 */
    @Bind(R.id.tv_price)
    TextView mTvPrice;/** 价格 */
    @Bind(R.id.tv_state)
    TextView mTvState;/** 订单状态 */
    @Bind(R.id.tv_time)
    TextView mTvTime;/** 时间 */
    @Bind(R.id.tv_beizhu)
    TextView mTvBeizhu;/** 备注 */
    @Bind(R.id.tv_order_pinjia)
    TextView mTvOrderPinjia;/** 订单评价 */
    @Bind(R.id.tv_code)
    TextView mTvCode;/** 订单编码 */
    @Bind(R.id.iv_code)
    ImageView mIvCode;/** 二维码 */
    @Bind(R.id.web_tip)
    WebView mTvTip;/** 使用须知 */
    /**
     * Row shown only when the order status is "3"; onSuccess hides it for every other status and
     * never shows it again.
     */
    @Bind(R.id.lly_order_time)
    LinearLayout mLlTime;

    @Bind(R.id.ll_detail)
    LinearLayout ll_detail;

    /**
     * Despite its name, this is filled from the goods name, and it is passed to the evaluation
     * screen as "shop_name".
     */
    private String shop_name;/** 店铺名称 */
    private String merchant_id;/** 商户id */
    @Bind(R.id.tv_down_time)
    TextView mTvDownTime;/** 自动确认收货倒计时 */
    private String fir_mer_type;/** 一级商户类型 */
    /**
     * Button row that is made visible only while a pending-receipt order shows its auto-confirm
     * countdown.
     */
    @Bind(R.id.ll_btn)
    LinearLayout ll_state;
    @Bind(R.id.btn_left)
    TextView tv_left;
    @Bind(R.id.btn_right)
    TextView tv_right;

    /**
     * Filled by the detail response. Until that response arrives it is null, and a tap on
     * ll_detail would pass null.
     */
    private String goods_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("订单详情");
    }
    @Override
    public int getLayoutId() {
        return R.layout.good_order_details_aty;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying the WebView releases its page. The null check skips this when the field was
        // never bound.
        if (mTvTip!=null){
            mTvTip.destroy();//网页容器销毁
        }

    }
    @Override
    public void initData() {
        // JavaScript is turned on because the purchase notes are loaded into this WebView as HTML
        // in onSuccess.
        mTvTip.getSettings().setJavaScriptEnabled(true);//启用JavaScript
        mTvOrderPinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Reads the order id from the launching intent's extras again on every tap, so the
                // intent must carry "order_id".
                bundle.putString("order_id", getIntent().getExtras().getString("order_id"));
                bundle.putString("shop_name", shop_name);
                // Request code 2. The reply is handled in onActivityResult, which acts only on the
                // result code.
                startActivityForResult(BusinessEvaluateAty.class,bundle,2);
            }
        });

        ll_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The fixed "No_business" type is sent along with the goods id to the coupon/goods
                // detail screen.
                bundle.putString("type", "No_business");
                bundle.putString("goods_id", goods_id);
                startActivity(IndexCouponDetailAty.class, bundle);
            }
        });

    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }
    @Override
    public void requestData() {
        // The response comes back through onSuccess with what = 1, which is the branch that fills
        // the screen.
        showLoadingContent();
        Order order = new Order();
        order.userGoodsInfo(1,this,getIntent().getExtras().getString("order_id"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request code, a result code of 2 is passed up to this screen's caller and
        // the screen closes.
        if (resultCode==2) {
            setResult(2);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String result, int what) {
        // 1 is the order detail load from requestData. 6 is a successful receipt-time extension
        // from the dialog.
        switch ( what){
            case 1:
                final GoodOrderDetailResult detailResult = AppJsonUtil.getObject(result,
                        GoodOrderDetailResult.class);
                // The evaluation link and the time row stay only for status "3". They are never
                // set back to visible here.
                if (!detailResult.getStatus().equals("3")){
                    mTvOrderPinjia.setVisibility(View.GONE);
                    mLlTime.setVisibility(View.GONE);
                }
                mTvName.setText(detailResult.getGoods_name());
                mTvMessage.setText(detailResult.getMerchant_announcement());
                mTvAddress.setText(detailResult.getMerchant_address());
                mTvPrice.setText("￥:"+detailResult.getOrder_price());
                ImageLoaderHelper.getImageLoaderHelper().setUrlImage(detailResult.getLogo(),mIvGood);
                // create_time is a timestamp formatted as month-day hour:minute.
                mTvTime.setText(DateTool.timestampToStrTime(detailResult.getCreate_time(), "MM-dd HH:mm"));
                mTvCode.setText("订单编号:      "+detailResult.getOrder_sn());
                // An empty remark shows a placeholder text instead of blank space.
                if (detailResult.getRemark().equals("")){
                    mTvBeizhu.setText("无备注");
                } else {
                    mTvBeizhu.setText(detailResult.getRemark());
                }
                // The notes are HTML text with no base URL, so relative links in them have nothing
                // to resolve against.
                mTvTip.loadDataWithBaseURL(null,detailResult.getPurchase_notes(),"text/html","UTF-8",null);
                // Draws the order number as a square QR image whose side is the x120 dimension
                // converted to pixels.
                CreateQRImage.createImage(mIvCode,detailResult.getOrder_sn(),(int)getResources().getDimension(R.dimen.x120),(int)getResources().getDimension(R.dimen.x120));
                shop_name = detailResult.getGoods_name();
                merchant_id = detailResult.getMerchant_id();
                fir_mer_type = detailResult.getFir_mer_type();
                goods_id = detailResult.getGoods_id();
                // 订单状态（订单类型2：0待支付,1待交易,3待评价,4已完成,5已取消） （其他：0待支付,1待发货,2待收货,3待评价,4已完成,5已取消）
                if (detailResult.getOrder_type().equals("2")){
                    switch (detailResult.getStatus()){
                        case "0":
                            mTvState.setText("待支付");
                            break;
                        case "1":
                            mTvState.setText("待交易");
                            break;
                        case "3":
                            mTvState.setText("待评价");
                            break;
                        case "4":
                            mTvState.setText("已完成");
                            break;
                        case "5":
                            mTvState.setText("已取消");
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (detailResult.getStatus()){
                        case "0":
                            mTvState.setText("待支付");
                            break;
                        case "1":
                            mTvState.setText("待发货");
                            break;
                        case "2":
                            mTvState.setText("待收货");
                            // "0" means no auto-confirm time, so the countdown and the buttons are
                            // hidden. Otherwise the value is read as seconds since the epoch.
                            if (!detailResult.getAuto_pay_time().equals("0")) {
                                mTvDownTime.setVisibility(View.VISIBLE);
                                ll_state.setVisibility(View.VISIBLE);
                                // Remaining milliseconds, for example a deadline 90,061,000 ms
                                // after now gives 90,061,000. If the deadline has already passed,
                                // the value is below 1000 and the thread exits without updating
                                // the text.
                                downTimeNum = Long.parseLong(detailResult.getAuto_pay_time())*1000 - System.currentTimeMillis();
                                Thread th = new Thread(new MyThread());
                                th.start();
                                // Only the right button is used, for the extend-receipt action.
                                tv_left.setVisibility(View.GONE);
                                tv_right.setVisibility(View.VISIBLE);
                                tv_right.setText("延长收货");
                                tv_right.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Both dialog choices show a loading dialog and call
                                        // extendReceiptTime with request code 6 for this order.
                                        // They differ only in the day count they send, "3" or "7".
                                        FormBotomDialogBuilder builder = new FormBotomDialogBuilder(
                                                GoodOrderDetailsAty.this);
                                        builder.setFBFirstBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                                                       @Override
                                                                       public void dialogBtnOnClick() {
                                                                           showLoadingDialog();
                                                                           Order order = new Order();
                                                                           order.extendReceiptTime(6, GoodOrderDetailsAty.this, detailResult.getOrder_id(), "3");

                                                                       }
                                                                   }).setFBFirstBtnText("延长3天")
                                                .setFBLastBtnClick(new FormBotomDialogBuilder.DialogBtnCallBack() {
                                                    @Override
                                                    public void dialogBtnOnClick() {
                                                        showLoadingDialog();
                                                        Order order = new Order();
                                                        order.extendReceiptTime(6, GoodOrderDetailsAty.this, detailResult.getOrder_id(), "7");
                                                    }
                                                })
                                                .setFBLastBtnText("延长7天");
                                        builder.show();
                                    }
                                });
                            } else {
                                mTvDownTime.setVisibility(View.GONE);
                                ll_state.setVisibility(View.GONE);
                            }
                            break;
                        case "3":
                            mTvState.setText("待评价");
                            break;
                        case "4":
                            mTvState.setText("已完成");
                            break;
                        case "5":
                            mTvState.setText("已取消");
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 6:
                // After a successful extension the screen closes rather than reloading, so the
                // caller shows the new time.
                showToast("延长收货成功");
                finish();
                break;
        }
        super.onSuccess(result, what);
    }
    /**
     * Counts down once per second: it sleeps, takes 1000 ms off downTimeNum, formats the rest into
     * downTimeStr and posts what = 1 to the handler. It stops when the activity is finishing or
     * when less than a second is left. For example, 2500 ms gives two ticks, showing 1500 and then
     * 500 (shown as 00 seconds), and then it stops.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (!isFinishing()) {
                try {
                    if (downTimeNum >= 1000) {
                        Thread.sleep(1000);
                        downTimeNum=downTimeNum-1000;
                        downTimeStr = formatTime(downTimeNum);
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    } else {
                        // 倒计时结束
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }
    // 创建hanlder
    final Handler handler = new Handler() {
        // The Handler is created while the activity is being constructed on the main thread, so it
        // handles messages there. That makes it the place where the worker's countdown text can
        // touch the view.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    mTvDownTime.setText("自动确认收货："+downTimeStr);
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Remaining time until auto-confirm, in milliseconds. onSuccess sets it, and the countdown
     * thread then lowers it.
     */
    private long downTimeNum;
    /**
     * Latest formatted countdown. The worker thread writes it and the handler reads it.
     */
    private String downTimeStr;
    /**
     * Splits ms into days, hours, minutes and seconds by taking away each larger unit in turn.
     * Each value below 10 gets a leading zero after its label. For example, 90,061,000 ms gives
     * day 1, a remainder of 3,661,000 with hour 1, then 61,000 with minute 1, then second 1, so
     * the output is "天:01 时:01 分:01 秒:01".
     */
    public static String formatTime(Long ms) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;
        Long day = ms / dd;
        Long hour = (ms - day * dd) / hh;
        Long minute = (ms - day * dd - hour * hh) / mi;
        Long second = (ms - day * dd - hour * hh - minute * mi) / ss;
        StringBuffer sb = new StringBuffer();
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
