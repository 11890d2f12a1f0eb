package com.peldevan.android.frame.view.gradview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在 ScrollView 或列表行中完全展开的 GridView
 */
public class GridViewForScrolview extends GridView {

    public GridViewForScrolview(Context context) {
        super(context);
    }

    public GridViewForScrolview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewForScrolview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
