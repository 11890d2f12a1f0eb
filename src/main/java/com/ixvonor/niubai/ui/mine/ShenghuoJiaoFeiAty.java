/*
 * A utility-payment menu whose ten option views all lead to the same toast saying the feature is
 * not open yet. btnClick does not check which view was clicked.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

public class ShenghuoJiaoFeiAty extends BaseAty{
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("生活缴费");
    }

    @Override public int getLayoutId() {
        return R.layout.shjf_aty;
    }

    /**
     * The screen loads no data, so there is nothing to set up here.
     */
    @Override public void initData() {

    }

    @Override
    @OnClick({R.id.tv_jiaofei_shuifei, R.id.tv_jiaofei_dianfei, R.id.tv_jiaofei_nuanqifei, R.id.tv_jiaofei_wuyefei, R.id.tv_jiaofei_tianranqifei, R.id.tv_jiaofei_yuoxiandians, R.id.tv_jiaofei_guhuakuandai, R.id.tv_jiaofei_shoujichonzhi, R.id.tv_jiaofei_chengshiyikatong, R.id.tv_jiaofei_jiaoyu})
    public void btnClick(View view) {
        super.btnClick(view);
        // Every listed id reaches this same toast, so no payment flow is started.
        showToast("该功能暂未开通");
    }
}
