/*
 * Turns a NoticeAdapter's items into the children of a ViewFlipper, one row each, and cycles
 * through them with a slide-up animation. setAdapter must fill the rows before start is called,
 * because start only flips when there are at least two rows.
 */
package com.ixvonor.niubai.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.ixvonor.niubai.adapter.NoticeAdapter;

/**
 * 中奖公告：一次显示一条，每隔几秒向上滚到下一条
 */
public class NoticeView extends ViewFlipper {

    /**
     * Milliseconds between flips here, and milliseconds each slide takes below.
     */
    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public NoticeView(Context context) {
        super(context);
        init();
    }

    public NoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setFlipInterval(INTERVAL);
        // The incoming row rises into place from one of its own heights below, and the outgoing
        // row leaves by one height upward, so the text scrolls up.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * 用 adapter 的每一条公告生成一行
     */
    public void setAdapter(NoticeAdapter adapter) {
        // Old rows are removed first, so calling setAdapter again replaces the rows instead of
        // appending to them.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this);
            adapter.setItem(view, adapter.getItem(i));
            addView(view);
        }
    }

    /**
     * 多于一条时开始滚动
     */
    public void start() {
        // A single row has nothing to flip to; if rows are added later, start has to be called
        // again.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }
}
