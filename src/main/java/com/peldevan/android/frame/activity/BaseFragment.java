package com.peldevan.android.frame.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.peldevan.android.frame.R;
import com.peldevan.android.frame.adapter.AdapterCallback;
import com.peldevan.android.frame.fragment.IBaseFragement;
import com.peldevan.android.frame.http.ApiListener;

/**
 * Fragment 基类。onCreateView 把 getLayoutResId() 的布局放进带加载页和错误页的页面；
 * onActivityCreated 中依次 initViews → initData → initListener → requestData（setIsInitRequestData() 为 true 时）。
 * 请求回调的处理与 FrameBaseActivity 相同。
 */
public abstract class BaseFragment extends Fragment implements IBaseFragement, ApiListener, AdapterCallback,
        View.OnClickListener {
    protected Context mContext;
    protected View loadingView;
    protected View ll_error_group;
    protected boolean isInitRequestData;
    private Dialog mLoadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.frame_base_layout, container, false);
        inflater.inflate(getLayoutResId(), (ViewGroup) page.findViewById(R.id.frame_base_content), true);
        loadingView = page.findViewById(R.id.frame_loading_view);
        ll_error_group = page.findViewById(R.id.frame_error_group);
        page.findViewById(R.id.frame_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInitRequestData = true;
                showLoadingContent();
                requestData();
            }
        });
        return page;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /** 结果回到本 Fragment 的 onActivityResult */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String text) {
        Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(mContext, R.style.dialog_untran);
            mLoadingDialog.setContentView(R.layout.frame_loading_dialog);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        if (isAdded() && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showLoadingContent() {
        ll_error_group.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingContent() {
        loadingView.setVisibility(View.GONE);
    }

    /** 加载页和错误页从顶部让出 dimenResId 的高度 */
    public void SetAppThemeSpace(int dimenResId) {
        int space = getResources().getDimensionPixelSize(dimenResId);
        ((ViewGroup.MarginLayoutParams) loadingView.getLayoutParams()).topMargin = space;
        ((ViewGroup.MarginLayoutParams) ll_error_group.getLayoutParams()).topMargin = space;
        loadingView.requestLayout();
        ll_error_group.requestLayout();
    }

    /** 请求失败：关闭加载框；首次加载的加载页还在显示时换成错误页 */
    private void onRequestFailed() {
        boolean loadingPage = loadingView.getVisibility() == View.VISIBLE;
        dismissLoadingDialog();
        dismissLoadingContent();
        if (isInitRequestData && loadingPage) {
            ll_error_group.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onSuccess(String result, int what) {
        dismissLoadingDialog();
        dismissLoadingContent();
        ll_error_group.setVisibility(View.GONE);
        isInitRequestData = false;
    }

    @Override
    public void onError(String result, int what) {
        onRequestFailed();
    }

    @Override
    public void httpThrowable(Throwable e, boolean isOnCallback, int what) {
        onRequestFailed();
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
