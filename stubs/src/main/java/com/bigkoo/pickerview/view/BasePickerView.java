/*
 * Stand-in for Android-PickerView 2.x's BasePickerView (com.bigkoo.pickerview.view), which no
 * registry here serves: a dialog at the bottom of the screen with a bar (cancel, title,
 * confirm) over a picker's wheels. Confirm hands the choice on, then both buttons close it.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.R;

public abstract class BasePickerView {

    private final Dialog mDialog;
    private final TextView mTitle;
    private final View mWheels;

    protected BasePickerView(Context context, int wheelsLayout) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        View bar = inflater.inflate(R.layout.stub_pickerview_bar, root, false);
        root.addView(bar);
        mWheels = inflater.inflate(wheelsLayout, root, false);
        root.addView(mWheels);
        mTitle = (TextView) bar.findViewById(R.id.tvTitle);
        bar.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        bar.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                mDialog.dismiss();
            }
        });
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    protected View getWheels() {
        return mWheels;
    }

    /** called by the confirm button, before the dialog closes */
    protected abstract void onSubmit();

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void show() {
        mDialog.show();
    }
}
