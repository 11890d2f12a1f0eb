/*
 * Shows one take-out order, loaded by the "order_id" extra. requestData sends userTakeOutOrderInfo
 * with request code 1 (setIsInitRequestData returns true). The reply fills the status, times,
 * remark, merchant and goods list in onSuccess. The same reply stores the merchant id and name
 * that the click handlers set in initData send on. Tapping the merchant name opens that merchant's
 * take-out page. Tapping the review button opens the review screen, and a result code of 2 from it
 * is passed back to this screen's caller.
 */
package com.ixvonor.niubai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.peldevan.android.frame.utils.DateTool;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.adapter.MyTakeOrderAdapter;
import com.ixvonor.niubai.domain.TakeOrderDetailResult;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.ui.business.BusinessEvaluateAty;
import com.ixvonor.niubai.ui.index.takeout.IndexChooseTakeOutAty;
import com.ixvonor.niubai.util.AppJsonUtil;

public class TakeOrderDetailsAty extends BaseAty {
    @Bind(R.id.tv_order_pinjia)
    TextView mTvOrderPinjia;
    @Bind(R.id.tv_name)
    TextView mTvName; // 商家名称
    @Bind(R.id.tv_time)
    TextView mTvTime; // 下单时间
    @Bind(R.id.tv_state)
    TextView mTvState; // 订单状态
    @Bind(R.id.tv_beizhu)
    TextView mTvBeiZhu; // 备注
    @Bind(R.id.lv_order_list)
    ListViewForScrollView mLvOrderList; // 商品列表
    @Bind(R.id.ll_order_time)
    LinearLayout mLlTime;
    /**
     * Filled from the order reply. A tap on the merchant name before the reply arrives sends null.
     */
    private String Merchant_id;

    /**
     * Filled from the order reply and passed to the review screen; it is null before the reply.
     */
    private String shop_name;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("订单详情");
    }

    @Override public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {
        showLoadingContent();
        Order order = new Order();
        order.userTakeOutOrderInfo(1, TakeOrderDetailsAty.this, getIntent().getExtras().getString("order_id"));
    }

    @Override public int getLayoutId() {
        return R.layout.take_order_details_aty;
    }

    @Override public void initData() {
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Merchant_id", Merchant_id);
                startActivity(IndexChooseTakeOutAty.class, bundle);
            }
        });
        mTvOrderPinjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", getIntent().getExtras().getString("order_id"));
                bundle.putString("shop_name", shop_name);
                startActivityForResult(BusinessEvaluateAty.class, bundle, 2);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 2 from the review screen is passed up, so the caller can tell that a review
        // was made.
        if (resultCode == 2) {
            setResult(2);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onSuccess(final String result, int what) {
        switch (what) {
        case 1:
            TakeOrderDetailResult detailResult = AppJsonUtil.getObject(result, TakeOrderDetailResult.class);
            // The review button stays visible only for status "3", which the mapping below labels
            // as awaiting review.
            if (!detailResult.getStatus().equals("3")) {
                mTvOrderPinjia.setVisibility(View.GONE);
            }

            // A delivered time of "0" means immediate delivery. Any other value is formatted as a
            // timestamp.
            if (detailResult.getDelivered_time().equals("0")) {
                mTvTime.setText("送达时间:立即送达");

            } else {
                mTvTime.setText("送达时间:" + DateTool.timestampToStrTime(detailResult.getDelivered_time(), "MM-dd HH:mm"));
            }
            if (detailResult.getRemark().equals("")) {
                mTvBeiZhu.setText("无备注");
            } else {
                mTvBeiZhu.setText(detailResult.getRemark());
            }
            // A status outside "0"–"5" leaves mTvState with its layout text.
            switch (detailResult.getStatus()) {
            case "0":
                mTvState.setText("待支付");
                break;
            case "1":
                mTvState.setText("待接单");
                break;
            case "2":
                mTvState.setText("待收货");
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
            }
            Merchant_id = detailResult.getMerchant_id();
            shop_name = detailResult.getMerchant_name();
            // Must run after the delivery text is set above, because it prepends the formatted
            // create time and two spaces to whatever mTvTime already holds. For an immediate order
            // the line reads the create time followed by "送达时间:立即送达".
            mTvTime.setText(DateTool.timestampToStrTime(detailResult.getCreate_time(), "MM-dd HH:mm") + "  " + mTvTime.getText());
            mTvName.setText(detailResult.getMerchant_name());
            MyTakeOrderAdapter mAdapter = new MyTakeOrderAdapter(this, detailResult.getGoods_infor(), R.layout.index_take_out_order_item);
            mLvOrderList.setAdapter(mAdapter);
            break;
        }
        super.onSuccess(result, what);
    }
}
