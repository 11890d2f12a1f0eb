package com.peldevan.android.frame.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.peldevan.android.frame.R;

/**
 * 底部弹出的两个选项加“取消”；点选项先回调再关闭。可以多次 show()
 */
public class FormBotomDialogBuilder extends Dialog {
    private final Button mFirstBtn;
    private final Button mLastBtn;
    private DialogBtnCallBack mFirstCallBack;
    private DialogBtnCallBack mLastCallBack;

    public interface DialogBtnCallBack {
        void dialogBtnOnClick();
    }

    public FormBotomDialogBuilder(Context context) {
        super(context, R.style.frame_bottom_dialog);
        setContentView(R.layout.frame_form_bottom_dialog);
        mFirstBtn = findViewById(R.id.frame_fb_first);
        mLastBtn = findViewById(R.id.frame_fb_last);
        mFirstBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFirstCallBack != null) {
                    mFirstCallBack.dialogBtnOnClick();
                }
                dismiss();
            }
        });
        mLastBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLastCallBack != null) {
                    mLastCallBack.dialogBtnOnClick();
                }
                dismiss();
            }
        });
        findViewById(R.id.frame_fb_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    public void show() {
        super.show();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public FormBotomDialogBuilder setFBFirstBtnText(String text) {
        mFirstBtn.setText(text);
        return this;
    }

    public FormBotomDialogBuilder setFBLastBtnText(String text) {
        mLastBtn.setText(text);
        return this;
    }

    public FormBotomDialogBuilder setFBFirstBtnClick(DialogBtnCallBack callBack) {
        mFirstCallBack = callBack;
        return this;
    }

    public FormBotomDialogBuilder setFBLastBtnClick(DialogBtnCallBack callBack) {
        mLastCallBack = callBack;
        return this;
    }
}
