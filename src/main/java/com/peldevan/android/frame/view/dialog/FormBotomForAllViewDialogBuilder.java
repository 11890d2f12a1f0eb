package com.peldevan.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.peldevan.android.frame.R;

/**
 * 底部弹出、内容为任意 View 的对话框
 */
public class FormBotomForAllViewDialogBuilder extends Dialog {

    public FormBotomForAllViewDialogBuilder(Context context) {
        this(context, false);
    }

    /**
     * @param showKeyboard 内容中有输入框时为 true：弹出时显示软键盘，对话框随键盘上移
     */
    public FormBotomForAllViewDialogBuilder(Context context, boolean showKeyboard) {
        super(context, R.style.frame_bottom_dialog);
        getWindow().setGravity(Gravity.BOTTOM);
        if (showKeyboard) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    public void setFB_AddCustomView(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        setContentView(view);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }
}
