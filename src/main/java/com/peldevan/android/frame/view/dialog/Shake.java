/*
 * Dialog entrance effect that moves the view sideways through the listed translationX keyframes,
 * spaced evenly over mDuration.
 */
package com.peldevan.android.frame.view.dialog;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

public class Shake extends BaseEffects {

	@Override
	protected void setupAnimation(final View view) {
		getAnimatorSet().playTogether(
				ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25f, 0.26f, 25, 0.42f, -25f, 0.58f, 25f, 0.74f,
						-25f, 0.9f, 1, 0).setDuration(mDuration));
	}
}
