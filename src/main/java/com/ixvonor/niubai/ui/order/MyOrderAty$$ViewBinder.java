/*
 * Attaches one shared debouncing click listener to the goods-order and take-out-order rows and
 * forwards each tap to the activity's btnClick. No fields are stored, so unbind has nothing to
 * clear.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for MyOrderAty: the clicks of the two rows.
 */
public class MyOrderAty$$ViewBinder<T extends com.ixvonor.niubai.ui.order.MyOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    // Both lookups are required, so if the layout has no view with either id, bind throws an error
    // naming btnClick.
    view = finder.findRequiredView(source, R.id.tv_good_order, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_take_order, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
  }
}
