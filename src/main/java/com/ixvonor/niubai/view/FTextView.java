/*
 * Gives a TextView a flat button look built in code. Unless the layout already set a background,
 * the constructor reads the FButton colour and corner radius attributes, falling back to app
 * defaults. It then installs a state list of rounded rectangles: grey when disabled, darker when
 * pressed, plain otherwise.
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixvonor.niubai.ui.R;

/**
 * 扁平按钮样式的 TextView：圆角纯色背景，不可用时变灰；颜色和圆角取 FButton 的 buttonColor、cornerRadius 属性
 */
public class FTextView extends TextView {

    public FTextView(Context context) {
        // Both shorter constructors end in the three-argument one, with attrs null when the view
        // is built from code.
        this(context, null);
    }

    public FTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background given by the layout is kept as it is.
        if (getBackground() != null) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FButton);
        int color = a.getColor(R.styleable.FButton_buttonColor, getResources().getColor(R.color.fbutton_default_color));
        float radius = a.getDimension(R.styleable.FButton_cornerRadius,
                getResources().getDimension(R.dimen.fbutton_default_conner_radius));
        a.recycle();

        StateListDrawable background = new StateListDrawable();
        // States are matched in the order they were added, so disabled wins over pressed, and the
        // empty set, which matches anything, has to come last.
        background.addState(new int[]{-android.R.attr.state_enabled}, roundRect(Color.LTGRAY, radius));
        background.addState(new int[]{android.R.attr.state_pressed}, roundRect(darker(color), radius));
        background.addState(new int[]{}, roundRect(color, radius));
        setBackgroundDrawable(background);
    }

    private static GradientDrawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }

    /**
     * Scales each channel to four fifths with integer division, e.g. 200 becomes 160 and 255
     * becomes 204; Color.rgb makes the result fully opaque.
     */
    private static int darker(int color) {
        return Color.rgb(Color.red(color) * 4 / 5, Color.green(color) * 4 / 5, Color.blue(color) * 4 / 5);
    }
}
