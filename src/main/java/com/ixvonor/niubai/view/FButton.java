/*
 * Subclasses info.hoang8f.widget.FButton without adding behaviour; each of its three constructors
 * only forwards its arguments to the matching super constructor.
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 扁平按钮，颜色由 setButtonColor 设置；沿用 info.hoang8f.widget.FButton
 */
public class FButton extends info.hoang8f.widget.FButton {

    public FButton(Context context) {
        super(context);
    }

    public FButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
