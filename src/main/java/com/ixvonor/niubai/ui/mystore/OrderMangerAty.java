/*
 * Shows the store's orders in up to two swipeable pages, tied to a two-button radio group with a
 * sliding indicator line, and lets the user look up an order by scanning a code or typing its
 * number into a dialog. Both lookups call Order.inputOrderSn with request code 1. onSuccess parses
 * the reply into MyStoreOrderInfo items and broadcasts them in an OrderScanEvent over EventBus,
 * while onError broadcasts an event with a null list. The pager and radio group drive each other:
 * a page change checks the matching button, and a checked button selects its page.
 */
package com.ixvonor.niubai.ui.mystore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peldevan.android.frame.utils.DensityUtils;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;
import com.ixvonor.niubai.domain.MyStoreOrderInfo;
import com.ixvonor.niubai.event.OrderScanEvent;
import com.ixvonor.niubai.http.Order;
import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.BaseFgt;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.AppJsonUtil;
import com.ixvonor.niubai.util.UserManger;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理
 */

public class OrderMangerAty extends BaseAty
                    implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.radogroup)
    RadioGroup radogroup;
    @Bind(R.id.linery_line)
    LinearLayout lineryLine;

    @Bind(R.id.order_viewpager)
    ViewPager viewPager;

    @Bind(R.id.ll_line_temp)
    LinearLayout ll_line_temp;
    /**
     * Filled in initData. The pager adapter reads it on every getCount and getItem call, so it
     * must be built before the pager first asks for its count.
     */
    private List<BaseFgt> fragments;

    private MyPagerAdapter adapter;
    /**
     * Radio button ids by page index. Only indexes 0 and 1 exist, matching the at most two pages.
     */
    private int [] ids = {R.id.radobtn_dfk,R.id.radobtn_djy};
    EditText editText;
    NiftyDialogBuilder mDialogBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("订单管理");
        adapter=new MyPagerAdapter(getSupportFragmentManager());

        radogroup.setOnCheckedChangeListener(this);
        viewPager.setAdapter(adapter);
        // With at most two pages, a limit of 2 keeps both fragments attached while the user
        // swipes.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking the button fires onCheckedChanged, which asks the pager for the page it
                // is already on.
                radogroup.check(ids[position]);
                int currentX= DensityUtils.getScreenWidth(OrderMangerAty.this);
                // Each page owns half the screen width, so the indicator moves to position times
                // half the width. On a 1080-pixel screen, page 1 puts it at x = 540 and page 0 at
                // x = 0.
                lineryLine.setX(position*currentX/2);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_manage_aty;
    }


    @Override
    public int getFragmentContainerId() {
        return R.id.framely_content;
    }

    @Override
    public void initData() {
        fragments=new ArrayList<>();
        fragments.add(new MerchantOrderGoodFgt());
        // Only a merchant whose type string equals "31" gets the second page. Any other merchant
        // gets a single page, and the tab row and indicator row are hidden.
        if (UserManger.getUserInfo(mContext).getFir_mer_type().equals("31")) {
            fragments.add(new MerchantOrderTakeOutFgt());
        }else {
            radogroup.setVisibility(View.GONE);
            ll_line_temp.setVisibility(View.GONE);
        }
        mDialogBuilder = new NiftyDialogBuilder(this);
        // The dialog body is inflated once here and reused each time the dialog is shown. editText
        // is kept as a field so the commit listener can read it.
        View view = getLayoutInflater().inflate(R.layout.order_code_edit_dialog, null, false);
        editText = view.findViewById(R.id.et_code);
        TextView tv_cancle = view.findViewById(R.id.btn_left);
        TextView tv_commit= view.findViewById(R.id.btn_right);
        mDialogBuilder.setND_AddCustomView(view).setND_NoTitle(true).setND_NoBtn(true);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogBuilder.dismiss();
            }
        });
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty entry only shows a toast and leaves the dialog open. Otherwise the
                // dialog closes, the loading view shows and the typed text is sent as request 1.
                if (editText.getText().toString().equals("")){
                    showToast("请输入订单编号");
                }else {
                    mDialogBuilder.dismiss();
                    showLoadingContent();
                    Order order = new Order();
                    order.inputOrderSn(1,OrderMangerAty.this,editText.getText().toString());
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_scan_code,R.id.tv_edit_code})
    @Override
    public void btnClick(View view) {
        super.btnClick(view);
        switch (view.getId()){
            case R.id.tv_scan_code:
                // Request code 1 is matched in onActivityResult, where the scanned order number
                // comes back in the order_sn extra.
                startActivityForResult(OrderScanAty.class,null,1);
                break;
            case R.id.tv_edit_code:
                // Moves to the first page before the entry dialog opens, as the scan result path
                // also does.
                viewPager.setCurrentItem(0);
                mDialogBuilder.show();

                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignored unless the scan activity returned OK with data, so a cancelled scan does
        // nothing.
        if (requestCode==1&&resultCode==Activity.RESULT_OK&&data!=null){
            viewPager.setCurrentItem(0);
            showLoadingContent();
            Order order = new Order();
            order.inputOrderSn(1,OrderMangerAty.this,data.getStringExtra("order_sn"));
            Log.i("result","order_sn=="+data.getStringExtra("order_sn"));

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSuccess(String result, int what) {
        // Only request code 1 is handled here; other codes go straight to the base class.
        switch (what){
            case 1:
                List<MyStoreOrderInfo> myStoreOrderInfo = AppJsonUtil.getArrayList(result, MyStoreOrderInfo.class);
                EventBus.getDefault().post(new OrderScanEvent(myStoreOrderInfo));
                break;
            default:
                break;
        }

        super.onSuccess(result, what);
    }

    @Override
    public void onError(String error, int what) {
        super.onError(error, what);
        // Posted for every failed request, so subscribers to OrderScanEvent receive a null list
        // and must allow for it.
        EventBus.getDefault().post(new OrderScanEvent(null));

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radobtn_dfk:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radobtn_djy:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;

        }
    }
    /**
     * Serves fragments straight from the fragments list. The list's order is the page order that
     * ids and onCheckedChanged assume.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
