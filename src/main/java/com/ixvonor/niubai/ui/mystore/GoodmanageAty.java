/*
 * Goods-management host screen. On creation it shows CouponManageFgt in framely_content. Two tabs
 * switch between that list and TakeManageFgt, recolouring the labels and moving the underline
 * indicator. The tab bar stays visible only for merchants whose first merchant type is "31".
 */
package com.ixvonor.niubai.ui.mystore;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.util.UserManger;

/**
 * Description: <商品管理主界面> <br>
 */
public class GoodmanageAty extends BaseAty {


    @Bind(R.id.tv_left)
    TextView tvLeft;
    @Bind(R.id.view_1)
    View view1;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.view_2)
    View view2;
    @Bind(R.id.ll_good)
    LinearLayout mLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("商品管理");
        // The goods list shows before any tab is tapped, so the screen opens on the first tab's
        // content.
        addFragment(CouponManageFgt.class, null);
        // Any merchant type other than "31" hides the tab bar, leaving only the goods list.
        if (!UserManger.getUserInfo(mContext).getFir_mer_type().equals("31")) {
            mLinearLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.good_manage_aty;
    }

    @Override
    public int getFragmentContainerId() {
        return R.id.framely_content;
    }

    @Override
    public void initData() {
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.relaly_left, R.id.relaly_rigth})
    @Override
    public void btnClick(View v) {
        super.btnClick(v);
        switch (v.getId()) {
            case R.id.relaly_left:
                // The selected tab's label turns blue, the other turns gray, and only its own
                // indicator is shown.
                tvLeft.setTextColor(getResources().getColor(R.color.text_blue));
                tvRight.setTextColor(getResources().getColor(R.color.text_black_gray));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                addFragment(CouponManageFgt.class, null);
                break;
            case R.id.relaly_rigth:
                tvLeft.setTextColor(getResources().getColor(R.color.text_black_gray));
                tvRight.setTextColor(getResources().getColor(R.color.text_blue));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                // The right tab puts TakeManageFgt in the same container that holds the goods
                // list.
                addFragment(TakeManageFgt.class, null);
                break;
        }
    }
}
