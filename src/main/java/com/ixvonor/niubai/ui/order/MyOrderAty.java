/*
 * A menu screen with two rows. A tap on the goods-order row opens GoodOrderAty and a tap on the
 * take-out row opens TakeOrderAty, both without extras; the screen loads no data of its own.
 */
package com.ixvonor.niubai.ui.order;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

/**
 * 我的订单：进入商品订单或外卖订单
 */
public class MyOrderAty extends BaseAty {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("我的订单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_order_aty;
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_good_order, R.id.tv_take_order})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        // The switch covers only the two bound ids, so any other view passed in does nothing here.
        switch (view.getId()) {
            case R.id.tv_good_order:
                startActivity(GoodOrderAty.class, null);
                break;
            case R.id.tv_take_order:
                startActivity(TakeOrderAty.class, null);
                break;
        }
    }
}
