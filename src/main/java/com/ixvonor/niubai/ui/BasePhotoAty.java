/*
 * Base for activities that pick and crop photos, giving them common screen behaviour. onCreate
 * keeps the soft keyboard hidden on entry and pans the window instead of resizing it, locks
 * portrait orientation, and turns the action bar's home icon into a back arrow that finishes the
 * activity. initViews binds the ButterKnife fields, and the other hooks are empty defaults. A
 * request error is shown as a short toast carrying the message that AppJsonUtil extracts from the
 * error text.
 */
package com.ixvonor.niubai.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.peldevan.android.frame.activity.BasePhotoCropActivity;
import com.ixvonor.niubai.util.AppJsonUtil;

public abstract class BasePhotoAty  extends BasePhotoCropActivity {
    protected ActionBar mActionBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The theme must provide a support action bar, since the following lines use it without a
        // null check.
        mActionBar = getSupportActionBar();
        mActionBar.setHomeButtonEnabled(true);// 设置返回键可用
        mActionBar.setDisplayHomeAsUpEnabled(true);
        mActionBar.setDisplayShowHomeEnabled(false);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void requestData() {

    }

    @Override
    public void btnClick(final View view) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 监听右上角的返回按钮
        switch (item.getItemId()) {
            case android.R.id.home:
            case R.id.home:// 返回
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onError(String ex, int what) {
        super.onError(ex, what);

        // 请求错误弹出吐司
        String message = AppJsonUtil.getResultInfo(ex).getMessage();
        showToast(message);
    }

    /**
     * Toast提示文本
     *
     * @param text
     */
    @Override
    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
