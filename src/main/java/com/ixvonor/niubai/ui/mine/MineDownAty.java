/*
 * Shows the scan-to-download screen: its content comes from mine_down_layout, onCreate sets the
 * action bar title, and initData loads nothing.
 */
package com.ixvonor.niubai.ui.mine;

import android.os.Bundle;

import com.ixvonor.niubai.ui.BaseAty;
import com.ixvonor.niubai.ui.R;

/**
 * @Description 手机扫码下载
 */
public class MineDownAty extends BaseAty {


    @Override
    public int getLayoutId() {
        return R.layout.mine_down_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("扫码下载");
    }
}
