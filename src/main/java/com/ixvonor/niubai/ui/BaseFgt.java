package com.ixvonor.niubai.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.peldevan.android.frame.activity.BaseFragment;
import com.ixvonor.niubai.util.AppJsonUtil;

/**
 * Base for the app's fragments. It binds the views of the page and toasts the server's message
 * when a request fails. Subclasses unbind themselves.
 */
public abstract class BaseFgt extends BaseFragment {
    /** Set false around super.onError to skip the error toast. */
    protected boolean isShowToast = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onError(String ex, int what) {
        super.onError(ex, what);
        // 请求错误弹出吐司
        if (isShowToast) {
            showToast(AppJsonUtil.getResultInfo(ex).getMessage());
        }
    }
}
