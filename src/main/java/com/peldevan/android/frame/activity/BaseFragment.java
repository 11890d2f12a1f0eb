/*
 * Fragment base that shares FramePage's page logic with FrameBaseActivity. onCreateView builds the
 * page around the subclass layout, onActivityCreated runs the hooks and the first request, and the
 * ApiListener callbacks switch between the loading page, the error page and the content.
 * isInitRequestData records whether the automatic first load is still pending; only then does a
 * failure show the error page. The error page's retry sets the flag again and repeats requestData.
 */
package com.peldevan.android.frame.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.fragment.IBaseFragement;
import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.utils.Toolkit;

/**
 * Fragment 基类。onCreateView 把 getLayoutResId() 的布局放进带加载页和错误页的页面；
 * onActivityCreated 中依次 initViews → initData → initListener → requestData（setIsInitRequestData() 为 true 时）。
 * 请求回调的处理与 FrameBaseActivity 相同。
 */
public abstract class BaseFragment extends Fragment implements IBaseFragement, ApiListener, AdapterCallback,
        View.OnClickListener {
    /**
     * Set in onAttach; startActivity, showToast and the loading dialog use it, so they need the
     * fragment attached.
     */
    protected Context mContext;
    protected View loadingView;
    protected View ll_error_group;
    protected boolean isInitRequestData;
    /**
     * Retry marks the load as a first load again, so another failure brings the error page back;
     * it shows the loading page before requesting.
     */
    private final FramePage mPage = new FramePage() {
        @Override
        void retry() {
            isInitRequestData = true;
            showLoadingContent();
            requestData();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The container only supplies layout parameters; the fragment manager attaches the
        // returned page.
        View page = mPage.inflate(inflater, container, getLayoutResId());
        // Exposed to subclasses so they can toggle the loading and error views directly.
        loadingView = mPage.loadingView;
        ll_error_group = mPage.errorGroup;
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the page views exist when initViews looks them up. The hooks
        // run before the first request so that it can use what they set.
        initViews();
        initData();
        initListener();
        isInitRequestData = setIsInitRequestData();
        if (isInitRequestData) {
            requestData();
        }
    }

    @Override
    public void onDestroy() {
        // Closes any loading dialog still showing so it does not outlive the fragment.
        dismissLoadingDialog();
        super.onDestroy();
    }

    public abstract int getLayoutResId();

    public abstract void initData();

    /** 请求网络数据 */
    public abstract void requestData();

    public void initViews() {
    }

    public void initListener() {
    }

    /** 设置自动请求网络数据 */
    public boolean setIsInitRequestData() {
        return true;
    }

    public void btnClick(View view) {
    }

    @Override
    public void onClick(View v) {
        // Subclasses register this fragment as the click listener and handle clicks in btnClick.
        btnClick(v);
    }

    @Override
    public void onLeave() {
    }

    @Override
    public void onComeIn(Object data) {
    }

    @Override
    public void onBack(Object data) {
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(Toolkit.intent(mContext, cls, bundle));
    }

    /** 结果回到本 Fragment 的 onActivityResult */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(Toolkit.intent(mContext, cls, bundle), requestCode);
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        // isAdded keeps the dialog from being shown once the fragment has left its activity; the
        // dialog object is still created.
        mPage.showLoadingDialog(mContext, isAdded());
    }

    public void dismissLoadingDialog() {
        mPage.dismissLoadingDialog();
    }

    public void showLoadingContent() {
        mPage.showLoadingContent();
    }

    public void dismissLoadingContent() {
        // Only hides the loading page; the error page is left as it is.
        loadingView.setVisibility(View.GONE);
    }

    /** 加载页和错误页从顶部让出 dimenResId 的高度 */
    public void SetAppThemeSpace(int dimenResId) {
        // The dimension resource is converted to pixels before being passed on.
        mPage.setTopSpace(getResources().getDimensionPixelSize(dimenResId));
    }

    @Override
    public void onSuccess(String result, int what) {
        mPage.succeeded();
        // After the first success, later failures only close the loading views and never show the
        // error page.
        isInitRequestData = false;
    }

    @Override
    public void onError(String result, int what) {
        // Errors and throwables are handled the same way; the error page appears only during a
        // first load whose loading page is showing.
        mPage.failed(isInitRequestData);
    }

    @Override
    public void httpThrowable(Throwable e, boolean isOnCallback, int what) {
        mPage.failed(isInitRequestData);
    }

    @Override
    public void onFinish(int what) {
    }

    @Override
    public void adapterInfotoActiity(Object data, int what) {
    }

    @Override
    public void adapterInfotoActiity(Object data) {
    }
}
