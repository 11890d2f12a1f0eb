/*
 * Plus/minus number button whose layout comes from setLayoutId and whose lower bound is set to 0;
 * the one-argument constructor delegates, so it gets the same bound.
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.util.AttributeSet;

import com.peldevan.android.frame.view.button.SelectNumberButtonBase;
import com.ixvonor.niubai.ui.R;

/**
 * 文件描述： 增加减少按钮
 */
public class CircleSelectNumberBtn extends SelectNumberButtonBase {


    public CircleSelectNumberBtn(Context context) {
        this(context,null);
    }

    public CircleSelectNumberBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinNumber(0);
    }

    @Override
    public int setLayoutId() {
        return R.layout.add_and_delete_button;
    }
}
