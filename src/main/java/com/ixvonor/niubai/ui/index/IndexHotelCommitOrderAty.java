/*
 * Shows the order form for a hotel booking and submits it. initData reads the item name, unit
 * price and a hotel type from the intent. Type "1" books a check-in and check-out range chosen on
 * another screen; any other type books a single check-in day from a date picker. The start and end
 * times, night count and quantity live in fields updated by the stepper listener, the picker
 * callback and onActivityResult, and each change recomputes the total through updatePrice.
 * Submitting sends these values with request code 1; onSuccess then opens the payment screen and
 * closes this one.
 */
package com.ixvonor.niubai.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.utils.NumberFormatUtil;
import com.ixvonor.niubai.domain.CreateOrderResult;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.index.hotel.HoteleChooseTimeAty;
import com.ixvonor.niubai.ui.order.PayOrderAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.InputNumberButton;

import java.util.Date;

public class IndexHotelCommitOrderAty extends BaseAty{
    @Bind(R.id.tv_shop_name)
    TextView mTvShopName;
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_price)
    TextView mTvTotalPrice;
    @Bind(R.id.rl_choose_time)
    RelativeLayout mRlChooseTime;
    @Bind(R.id.tv_time_zhongdian)
    TextView mTvTimeZhongdian;
    @Bind(R.id.rl_choose_time_zhongdian)
    RelativeLayout mRlChooseTimeZhongdian;
    @Bind(R.id.tv_one_price)
    TextView mTvOnePrice;
    @Bind(R.id.et_beizhu)
    EditText et_beizhu;
    @Bind(R.id.sb_number)
    InputNumberButton sbNumber;
    @Bind(R.id.rl_tip)
    RelativeLayout rlTip;
    @Bind(R.id.tv_tal_price_tip)
    TextView tvTalPriceTip;
    @Bind(R.id.tv_beizhu_tip)
    TextView tvBeizhuTip;
    @Bind(R.id.rl_beizhu)
    RelativeLayout rlBeizhu;
    @Bind(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Single-day picker; it is created in initData only for a type other than "1".
     */
    TimePickerView mTimeStart;
    private String hotel_type = "1";//1标示酒店
    /**
     * Nights used in the total for type "1". It starts at one and is replaced from the range
     * screen's result.
     */
    private double days=1;//总入住天数
    /**
     * Quantity kept as the stepper's text, so it can be reused when the nights change and sent as
     * is with the order.
     */
    private String number="1";//总数量
    @Override
    public int getLayoutId() {
        return R.layout.index_hotel_commt_order_layout;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            mTvShopName.setText(bundle.getString("good_name","牛掰购商品"));
            hotel_type=bundle.getString("hotel_type");
            // The unit price defaults to 0 when the extra is absent, which makes every total 0.
            price=Double.parseDouble(getIntent().getExtras().getString("price","0"));
            if (hotel_type.equals("1")){
                mRlChooseTime.setVisibility(View.VISIBLE);
                mRlChooseTimeZhongdian.setVisibility(View.GONE);
                // Default stay is from now to exactly 24 hours later, i.e. one night, which
                // matches days = 1.
                Long endtimetemp=System.currentTimeMillis()+24 * 60 * 60 * 1000;
                mTvTime.setText(DateTool.timesToStrTime(new Date().getTime()+"","MM月dd日")+"入住,"+
                        DateTool.timesToStrTime(new Date(endtimetemp).getTime()+"","MM月dd日")+"离店");
                sTime=new Date().getTime();
                eTime=new Date(endtimetemp).getTime();
            }else{
                mRlChooseTime.setVisibility(View.GONE);
                mRlChooseTimeZhongdian.setVisibility(View.VISIBLE);
                mTimeStart=new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
                mTimeStart.setTime(new Date());
                mTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        if (isOldTime(date)){
                            showToast("入店时间不能为过去时间");
                        }else {
                            mTvTimeZhongdian.setText(DateTool.timesToStrTime(date.getTime()+"","MM月dd日")+"入住");
                            sTime=date.getTime();
                        }
                    }
                });
                // The single-day mode starts at today; eTime stays 0 because no end time is sent
                // for this mode.
                mTvTimeZhongdian.setText(DateTool.timesToStrTime(new Date().getTime()+"","MM月dd日")+"入住");
                sTime=new Date().getTime();
            }
            // Initial total is one unit for one day, so it equals the unit price.
            updatePrice("1",1);
            mTvOnePrice.setText("￥"+bundle.getString("price"));
        }
    }
    public boolean isOldTime(Date date){
        // Both dates are reduced to yyyyMMdd numbers, so the time of day is ignored: any time
        // today counts as not past, and the day before gives a difference of -1 or less.
        String newDate=DateTool.timesToStrTime(new Date().getTime()+"","yyyyMMdd");
        String chooseDate=DateTool.timesToStrTime(date.getTime()+"","yyyyMMdd");
        if (Double.parseDouble(chooseDate)-Double.parseDouble(newDate)<0){
            return  true;
        }
        return false;
    }
    /**
     * Total = unit price × quantity × days. For a price of 100, quantity "2" and 3 nights it is
     * 600. A non-numeric quantity makes parseInt throw.
     */
    public void updatePrice(String number, double days){
        mTvTotalPrice.setText("￥"+NumberFormatUtil.keepPointTwo(price*Integer.parseInt(number)*days));
    }

    @Override
    public void initListener() {
        super.initListener();
        sbNumber.setNumberButtonListener(new InputNumberButton.NumberButtonListener() {
            @Override
            public void btnNumber(String num) {
                // Type "1" keeps the chosen nights in the total, while type "2" always prices one
                // day. For any other type the quantity change is not recorded.
                switch (hotel_type){
                    case "1":
                        number=num;
                        updatePrice(num,days);
                        break;

                    case "2":
                        number=num;
                        updatePrice(num,1);
                        break;
                }

            }
        });
    }



    @Override
    public boolean setIsInitRequestData() {
        return true;
    }
    /**
     * sTime and eTime hold milliseconds since the epoch and are divided by 1000 when sent.
     */
    double price;
    long eTime=0;
    long sTime=0;
    @OnClick({R.id.rl_choose_time,R.id.rl_choose_time_zhongdian,R.id.tv_commit})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()){
            case R.id.tv_commit:
                Order order=new Order();
                showLoadingDialog();
                // Both branches use request code 1, which onSuccess handles. Type "1" sends start
                // and end seconds, and the other branch sends no end time.
                if (hotel_type.equals("1")){
                    order.addHotelOrder(1,IndexHotelCommitOrderAty.this, UserManger.getM_id(mContext),
                            getIntent().getExtras().getString("Merchant_id"),getIntent().getExtras().getString("goods_id"),"1",
                            sTime/1000+"",eTime/1000+"",number,et_beizhu.getText().toString().trim());
                }else {
                    order.addHotelOrder(1,IndexHotelCommitOrderAty.this, UserManger.getM_id(mContext),
                            getIntent().getExtras().getString("Merchant_id"),getIntent().getExtras().getString("goods_id"),"2",
                            sTime/1000+"",null,number,et_beizhu.getText().toString().trim());
                }

                break;
            case R.id.rl_choose_time:
                // Request code 1 is what onActivityResult checks for when reading the chosen
                // range.
                startActivityForResult(HoteleChooseTimeAty.class,null,1);
                break;
            case R.id.rl_choose_time_zhongdian:
                // This row is visible only in the branch of initData that creates mTimeStart.
                mTimeStart.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==1&&resultCode==RESULT_OK&&data!=null){
            eTime=data.getLongExtra("end_time",0);
            sTime=data.getLongExtra("start_time",0);
            mTvTime.setText(DateTool.timesToStrTime(sTime+"","MM月dd日")+"入店,"+
                    DateTool.timesToStrTime(eTime+"","MM月dd日")+"离店");
            Log.i("result","time=="+(eTime-sTime)/(24*1000*60*60));
            // Whole nights by integer division of the millisecond gap. A 48-hour gap gives 2
            // nights, and a 36-hour gap truncates to 1.
            int time=(int)((eTime-sTime)/(24*1000*60*60));
            mTvNumber.setText(  "共"+time+"晚");
            // Stored so that later quantity changes in the stepper listener price with the new
            // night count.
            days=time;
            updatePrice(number,time);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so the base class's setup has run before mActionBar is used.
        mActionBar.setTitle("提交订单");
    }

    @Override
    public void onSuccess(String result, int what) {
        switch (what){
            case 1:
                showToast("下单成功");
                // The order price and serial from the reply are handed to the payment screen along
                // with fixed flags for this flow.
                CreateOrderResult orderResult= AppJsonUtil.getObject(result,CreateOrderResult.class);
                Bundle bundle=new Bundle();
                bundle.putString("order_price",orderResult.getOrder_price());
                bundle.putString("order_sn",orderResult.getOrder_sn());
                bundle.putBoolean("is_order_manger",false);
                bundle.putString("good_type","2");
                startActivity(PayOrderAty.class,bundle);
                hasAnimiation=false;
                // Finishing here means going back from payment does not return to the
                // already-submitted form.
                finish();
                break;
        }
        super.onSuccess(result, what);
    }

}
