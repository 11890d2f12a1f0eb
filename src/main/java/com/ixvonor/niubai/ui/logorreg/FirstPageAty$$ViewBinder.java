/*
 * Binds the splash screen's start image and countdown text into a FirstPageAty, sends taps on the
 * image to btnClick, and clears both fields again in unbind.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class FirstPageAty$$ViewBinder<T extends FirstPageAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imgv_start, "field 'imgvStart' and method 'btnClick'");
    target.imgvStart = finder.castView(view, R.id.imgv_start, "field 'imgvStart'");
    // The debounced listener ignores a tap that follows right after the first one, so btnClick
    // does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daojishi, "field 'tvDaojishi'");
    target.tvDaojishi = finder.castView(view, R.id.tv_daojishi, "field 'tvDaojishi'");
  }

  @Override public void unbind(T target) {
    target.imgvStart = null;
    target.tvDaojishi = null;
  }
}
