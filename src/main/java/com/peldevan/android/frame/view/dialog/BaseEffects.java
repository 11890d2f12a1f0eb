package com.peldevan.android.frame.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.AnimatorSet;

/**
 * 对话框出现动画的基类：子类在 setupAnimation 中向 AnimatorSet 加入动画
 */
public abstract class BaseEffects {
    private static final long DURATION = 700;

    protected long mDuration = DURATION;

    private AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    public void start(View view) {
        mAnimatorSet = new AnimatorSet();
        setupAnimation(view);
        mAnimatorSet.start();
    }

    public AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }

    public BaseEffects setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }
}
