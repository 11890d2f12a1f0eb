/*
 * Binds the order-scan screen: it stores the order number field on the activity and sends taps on
 * both the pick and confirm buttons to its btnClick. unbind clears only that field.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for OrderScanAty: the number field and the pick and confirm buttons.
 */
public class OrderScanAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mystore.OrderScanAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A single listener instance serves both buttons; btnClick receives the tapped view and tells
    // the buttons apart by its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.et_order_sn, "field 'mEtOrderSn'");
    target.mEtOrderSn = finder.castView(view, R.id.et_order_sn, "field 'mEtOrderSn'");
    view = finder.findRequiredView(source, R.id.fbtn_pick, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mEtOrderSn = null;
  }
}
