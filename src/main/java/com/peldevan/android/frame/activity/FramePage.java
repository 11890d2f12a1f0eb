/*
 * Holds the views and the loading dialog that a base activity or fragment delegates to. inflate
 * must run first, because it builds the wrapped page and sets loadingView and errorGroup, which
 * the other view methods use. The owner supplies retry, which runs from the error page's button,
 * and reports request outcomes through succeeded and failed.
 */
package com.peldevan.android.frame.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.peldevan.android.frame.R;

/**
 * FrameBaseActivity 与 BaseFragment 共用的页面：带加载页和错误页的 frame_base_layout 与加载框。
 * 点错误页的“重新加载”时调用 retry()。
 */
abstract class FramePage {
    /**
     * Both are null until inflate runs.
     */
    View loadingView;
    View errorGroup;
    private Dialog mLoadingDialog;

    /** 错误页的“重新加载” */
    abstract void retry();

    /** 把 layoutId 的布局放进 frame_base_layout，返回整页 */
    View inflate(LayoutInflater inflater, ViewGroup container, int layoutId) {
        // Inflated without attaching so the owner decides where the page goes; the container still
        // supplies layout parameters.
        View page = inflater.inflate(R.layout.frame_base_layout, container, false);
        // The subclass layout is attached directly inside the content slot.
        inflater.inflate(layoutId, (ViewGroup) page.findViewById(R.id.frame_base_content), true);
        loadingView = page.findViewById(R.id.frame_loading_view);
        errorGroup = page.findViewById(R.id.frame_error_group);
        page.findViewById(R.id.frame_error_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry();
            }
        });
        return page;
    }

    /** canShow：页面还在时才显示 */
    void showLoadingDialog(Context context, boolean canShow) {
        // Created once, with the context of the first call, and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(context, R.style.dialog_untran);
            mLoadingDialog.setContentView(R.layout.frame_loading_dialog);
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // The isShowing check keeps repeated calls from showing the dialog twice.
        if (canShow && !mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    void showLoadingContent() {
        errorGroup.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
    }

    /** 加载页和错误页从顶部让出 space 像素 */
    void setTopSpace(int space) {
        ((ViewGroup.MarginLayoutParams) loadingView.getLayoutParams()).topMargin = space;
        ((ViewGroup.MarginLayoutParams) errorGroup.getLayoutParams()).topMargin = space;
        loadingView.requestLayout();
        errorGroup.requestLayout();
    }

    /** 请求成功：关闭加载框、加载页和错误页 */
    void succeeded() {
        dismissLoadingDialog();
        loadingView.setVisibility(View.GONE);
        errorGroup.setVisibility(View.GONE);
    }

    /** 请求失败：关闭加载框；首次加载（firstLoad）的加载页还在显示时换成错误页 */
    void failed(boolean firstLoad) {
        // Read before the loading page is hidden below, since hiding it would erase the answer.
        boolean loadingPage = loadingView.getVisibility() == View.VISIBLE;
        dismissLoadingDialog();
        loadingView.setVisibility(View.GONE);
        // Example: a first load fails while the loading page shows, so the error page appears; a
        // failed later refresh only closes the dialog.
        if (firstLoad && loadingPage) {
            errorGroup.setVisibility(View.VISIBLE);
        }
    }
}
