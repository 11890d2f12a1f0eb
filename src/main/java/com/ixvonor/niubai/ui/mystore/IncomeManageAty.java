/*
 * Shows a merchant's income in three collapsible sections filled from one network request.
 * initData creates the Member client that requestData then uses to show the loading state and ask
 * for income with request code 0. onSuccess parses the reply into IncomeInfo and fills the today,
 * yesterday and history views. btnClick flips each section's panel between shown and hidden using
 * the isshow flags, and the withdraw button opens WithDrawWayAty with the parsed balance once info
 * exists. onWindowFocusChanged records a panel height that the animated expand helper viewShow
 * scales.
 */
package com.ixvonor.niubai.ui.mystore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.domain.IncomeInfo;
import com.ixvonor.niubai.http.Member;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.wallet.WithDrawWayAty;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;
import com.ixvonor.niubai.view.FButton;

/**
 * 收入管理
 */
public class IncomeManageAty extends BaseAty {
    @Bind(R.id.img_arrow_1)
    ImageView imgArrow1;
    @Bind(R.id.relaly_1)
    RelativeLayout relaly1;
    @Bind(R.id.linerly_1)
    LinearLayout linerly1;


    @Bind(R.id.img_arrow_2)
    ImageView imgArrow2;
    @Bind(R.id.relaly_2)
    RelativeLayout relaly2;
    @Bind(R.id.linerly_2)
    LinearLayout linerly2;


    @Bind(R.id.img_arrow_3)
    ImageView imgArrow3;
    @Bind(R.id.relaly_3)
    RelativeLayout relaly3;
    @Bind(R.id.linerly_3)
    LinearLayout linerly3;
    @Bind(R.id.tv_zongshouru_1)
    TextView tvZongshouru1;
    @Bind(R.id.tv_good_xiaoliang_1)
    TextView tvGoodXiaoliang1;
    @Bind(R.id.tv_good_shouru_1)
    TextView tvGoodShouru1;
    @Bind(R.id.tv_take_xiaoliang_1)
    TextView tvTakeXiaoliang1;
    @Bind(R.id.tv_take_shouru_1)
    TextView tvTakeShouru1;
    @Bind(R.id.tv_zongshouru_2)
    TextView tvZongshouru2;
    @Bind(R.id.tv_good_xiaoliang_2)
    TextView tvGoodXiaoliang2;
    @Bind(R.id.tv_good_shouru_2)
    TextView tvGoodShouru2;
    @Bind(R.id.tv_take_xiaoliang_2)
    TextView tvTakeXiaoliang2;
    @Bind(R.id.tv_take_shouru_2)
    TextView tvTakeShouru2;
    @Bind(R.id.tv_zongshouru_3)
    TextView tvZongshouru3;
    @Bind(R.id.tv_good_xiaoliang_3)
    TextView tvGoodXiaoliang3;
    @Bind(R.id.tv_good_shouru_3)
    TextView tvGoodShouru3;
    @Bind(R.id.tv_take_xiaoliang_3)
    TextView tvTakeXiaoliang3;
    @Bind(R.id.tv_take_shouru_3)
    TextView tvTakeShouru3;
    @Bind(R.id.tv_buy_xiaoliang_1)
    TextView tvBuyXiaoliang1;
    @Bind(R.id.tv_buy_shouru_1)
    TextView tvBuyShouru1;
    @Bind(R.id.tv_buy_xiaoliang_2)
    TextView tvBuyXiaoliang2;
    @Bind(R.id.tv_buy_shouru_2)
    TextView tvBuyShouru2;
    @Bind(R.id.tv_buy_xiaoliang_3)
    TextView tvBuyXiaoliang3;
    @Bind(R.id.tv_buy_shouru_3)
    TextView tvBuyShouru3;
    @Bind(R.id.fbtn_tixian)
    FButton fbtnTixian;

    /**
     * Each flag records whether btnClick last set the matching linerly panel visible. isshow1
     * starts true and the others false, so the first tap on relaly_1 hides its panel, while the
     * first tap on relaly_2 or relaly_3 shows theirs.
     */
    private boolean isshow1=true,isshow2=false,isshow3=false;
    private Member member;
    /**
     * Stays null until the first what==0 response is parsed; the withdraw case checks it, so taps
     * before then do nothing.
     */
    private IncomeInfo info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("收入管理");
    }

    @Override
    public int getLayoutId() {
        return R.layout.income_manger_aty;
    }

    @Override
    public void initData() {
        // requestData dereferences member, so this must run before any request is sent.
        member=new Member();

    }

    private float oldheight;  //获取屏幕渲染完成的高度

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The height is stored only on the first focus gain that finds oldheight still 0, so later
        // focus changes after panels collapse do not overwrite it. If linerly1 measures 0 at that
        // moment, the check repeats on a later focus gain.
        if(hasFocus&&oldheight==0){
            oldheight=linerly1.getMeasuredHeight();
        }
    }

    @Override
    public void requestData() {
        showLoadingContent();
    // The 0 passed here matches the what==0 branch in onSuccess, which parses and displays the
    // reply; this activity is passed as the callback target.
    member.incomeManager(UserManger.getUserInfo(this).getMerchant_id(),this,0);
    }
    @Override
    @OnClick({R.id.relaly_1,R.id.relaly_2,R.id.relaly_3,R.id.fbtn_tixian})
    public void btnClick(View view) {
        // super runs first, so the base class sees every click before the switch handles the four
        // ids here.
        super.btnClick(view);
        switch (view.getId()){
            case R.id.relaly_1:  //第一个

               // The flag, not the panel's current visibility, decides the branch; hiding pairs
               // with the down arrow and showing with the up arrow.
               if(isshow1){
                   isshow1=false;
                   linerly1.setVisibility(View.GONE);
                   imgArrow1.setImageResource(R.drawable.ic_arrow_down_black);
               }else{
                   isshow1=true;
                   linerly1.setVisibility(View.VISIBLE);
                   imgArrow1.setImageResource(R.drawable.ic_arrow_top_black);
               }
                break;
            case R.id.relaly_2:  //第2个
                if(isshow2){
                    isshow2=false;
                    linerly2.setVisibility(View.GONE);
                    imgArrow2.setImageResource(R.drawable.ic_arrow_down_black);
                }else{
                    isshow2=true;
                    linerly2.setVisibility(View.VISIBLE);
                    imgArrow2.setImageResource(R.drawable.ic_arrow_top_black);
                }
                break;
            case R.id.relaly_3:  //第3个
                if(isshow3){
                    isshow3=false;
                    imgArrow3.setImageResource(R.drawable.ic_arrow_down_black);
                    linerly3.setVisibility(View.GONE);
                }else{
                    isshow3=true;
                    linerly3.setVisibility(View.VISIBLE);
                    imgArrow3.setImageResource(R.drawable.ic_arrow_top_black);
                }
                break;
            case R.id.fbtn_tixian:
                //提现
                if(info==null) break;
                Bundle bundle=new Bundle();
                // WithDrawWayAty receives type 2 and, as price, the merchant balance string
                // unchanged from IncomeInfo.
                bundle.putInt("type",2);
                bundle.putString("price",info.getMerchant_balance());
                startActivity(WithDrawWayAty.class,bundle);
                break;
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        if(what==0){
            // Each section below reads its total plus the first entry of its goods, takeout and
            // direct lists. An empty list makes get(0) throw and leaves the remaining views
            // unfilled, although info has already been assigned by then.
            info= AppJsonUtil.getObject(result, IncomeInfo.class);
            //今日收入
            tvZongshouru1.setText("¥ "+info.getToday_income().getTotal());

            // Counts are wrapped in the sale labels and prices prefixed with ¥; for example, a
            // goods count of 3 shows as 已售：3单.
            tvGoodXiaoliang1.setText("已售："+info.getToday_income().getGoods().get(0).getCount()+"单");
            tvGoodShouru1.setText("¥"+info.getToday_income().getGoods().get(0).getTotal_price());

            tvTakeXiaoliang1.setText("已售"+info.getToday_income().getTakeout().get(0).getCount()+"单");
            tvTakeShouru1.setText("¥"+info.getToday_income().getTakeout().get(0).getTotal_price());

            tvBuyXiaoliang1.setText("已售"+info.getToday_income().getDirect().get(0).getCount()+"单");
            tvBuyShouru1.setText("¥"+info.getToday_income().getDirect().get(0).getTotal_price());


            //昨日收入
            tvZongshouru2.setText("¥ "+info.getYesterday_income().getTotal());

            // Same pattern as the today block, read from getYesterday_income into the views ending
            // in 2; the numeric suffix on each view picks its section.
            tvGoodXiaoliang2.setText("已售："+info.getYesterday_income().getGoods().get(0).getCount()+"单");
            tvGoodShouru2.setText("¥"+info.getYesterday_income().getGoods().get(0).getTotal_price());

            tvTakeXiaoliang2.setText("已售"+info.getYesterday_income().getTakeout().get(0).getCount()+"单");
            tvTakeShouru2.setText("¥"+info.getYesterday_income().getTakeout().get(0).getTotal_price());

            tvBuyXiaoliang2.setText("已售"+info.getYesterday_income().getDirect().get(0).getCount()+"单");
            tvBuyShouru2.setText("¥"+info.getYesterday_income().getDirect().get(0).getTotal_price());



            //历史收入
            tvZongshouru3.setText("¥ "+info.getHistory_income().getTotal());

            // History figures come from getHistory_income and go to the views ending in 3.
            tvGoodXiaoliang3.setText("已售："+info.getHistory_income().getGoods().get(0).getCount()+"单");
            tvGoodShouru3.setText("¥"+info.getHistory_income().getGoods().get(0).getTotal_price());

            tvTakeXiaoliang3.setText("已售"+info.getHistory_income().getTakeout().get(0).getCount()+"单");
            tvTakeShouru3.setText("¥"+info.getHistory_income().getTakeout().get(0).getTotal_price());


            tvBuyXiaoliang3.setText("已售"+info.getHistory_income().getDirect().get(0).getCount()+"单");
            tvBuyShouru3.setText("¥"+info.getHistory_income().getDirect().get(0).getTotal_price());

        }

        // super.onSuccess runs after the views are filled, and it runs for every what value,
        // including codes this class does not handle.
        super.onSuccess(result, what);
    }

    /**
     * 旋转箭头并展开布局
     */
    private void viewShow(ImageView imgv,final LinearLayout linerly){
        // The rotation always starts at 0 degrees, whatever the arrow's current angle, and ends at
        // 180 after 500 ms.
        final ObjectAnimator oa = ObjectAnimator.ofFloat(imgv,"rotation", 0f,180f);
        oa.setDuration(500);
        oa.start();

        // The panel is made visible before the height animation starts, so each frame's new height
        // is drawn. Each update sets the height to oldheight times the animated value, so
        // oldheight must already be recorded or every frame sets the height to 0.
        ValueAnimator valueAnimator=ValueAnimator.ofFloat(0, 100).setDuration(500);
        linerly.setVisibility(View.VISIBLE);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                Log.i("result","属性值"+value+"/"+oldheight);
                float h=oldheight*value;
                // The cast requires the panel's parent to be a LinearLayout; any other parent
                // makes this line throw ClassCastException on the first frame.
                LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) linerly.getLayoutParams();
                params.height= (int) h;
                linerly.setLayoutParams(params);
            }
        });
        valueAnimator.start();
    }
}
