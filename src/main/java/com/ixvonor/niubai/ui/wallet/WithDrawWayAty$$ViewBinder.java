/*
 * Attaches one debouncing listener to the two withdrawal-way rows so a tap on either reaches
 * btnClick, which picks the next screen by view id. Nothing is stored, so unbind is empty.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for WithDrawWayAty: the clicks of the two ways.
 */
public class WithDrawWayAty$$ViewBinder<T extends com.ixvonor.niubai.ui.wallet.WithDrawWayAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    // These lookups are required, so a layout without either id makes bind throw.
    view = finder.findRequiredView(source, R.id.tv_bank, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_zfb, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
  }
}
