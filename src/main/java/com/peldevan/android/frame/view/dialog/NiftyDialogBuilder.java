package com.peldevan.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.peldevan.android.frame.R;

/**
 * 通用对话框：标题、消息、自定义 View 和“取消 / 确定”按钮。
 * 点“确定”先回调再关闭，点“取消”只关闭。
 */
public class NiftyDialogBuilder extends Dialog {
    private View mDialogView;
    private TextView mTitle;
    private TextView mMessage;
    private FrameLayout mCustomView;
    private View mButtonBar;
    private boolean mNoView;
    private DialogBtnCallBack mConfirmCallBack;

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    public NiftyDialogBuilder(Context context) {
        this(context, R.style.dialog_untran);
    }

    public NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    protected void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.frame_nifty_dialog, null);
        mTitle = mDialogView.findViewById(R.id.frame_nd_title);
        mMessage = mDialogView.findViewById(R.id.frame_nd_message);
        mCustomView = mDialogView.findViewById(R.id.frame_nd_custom);
        mButtonBar = mDialogView.findViewById(R.id.frame_nd_buttons);
        mDialogView.findViewById(R.id.frame_nd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mDialogView.findViewById(R.id.frame_nd_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmCallBack != null) {
                    mConfirmCallBack.dialogBtnOnClick();
                }
                dismiss();
            }
        });
        setContentView(mDialogView);
    }

    @Override
    public void show() {
        super.show();
        // 普通对话框占屏幕宽度的 85%，setNoView 的对话框按内容大小
        int width = mNoView ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f);
        getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public NiftyDialogBuilder setND_Title(CharSequence title) {
        mTitle.setText(title);
        mTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_TitleTextColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder setND_TitleTextSize(float size) {
        mTitle.setTextSize(size);
        return this;
    }

    public NiftyDialogBuilder setND_NoTitle(boolean noTitle) {
        mTitle.setVisibility(noTitle ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_Message(CharSequence message) {
        mMessage.setText(message);
        mMessage.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_NoBtn(boolean noBtn) {
        mButtonBar.setVisibility(noBtn ? View.GONE : View.VISIBLE);
        return this;
    }

    /** 把 view 放进对话框正文（先从原来的父布局中移除） */
    public NiftyDialogBuilder setND_AddCustomView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mCustomView.removeAllViews();
        mCustomView.addView(view);
        mCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_AddCustomView(int layoutResId) {
        mCustomView.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, mCustomView, true);
        mCustomView.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder setND_ConfirmBtnClick(DialogBtnCallBack callBack) {
        mConfirmCallBack = callBack;
        return this;
    }

    public NiftyDialogBuilder setNd_IsOnTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** 只显示自定义 View：没有标题、消息、按钮和对话框背景 */
    public NiftyDialogBuilder setNoView() {
        mNoView = true;
        mTitle.setVisibility(View.GONE);
        mMessage.setVisibility(View.GONE);
        mButtonBar.setVisibility(View.GONE);
        mDialogView.setBackgroundColor(Color.TRANSPARENT);
        return this;
    }
}
