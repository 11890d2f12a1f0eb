/*
 * Binds the wallet screen. It stores the balance text and the pay-password row on the activity,
 * and attaches one shared debouncing listener to six rows, the pay-password row among them, so
 * every tap reaches btnClick. unbind nulls the two stored views; the listeners stay on the views.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for MineWalletAty: the balance, the pay-password row, and the clicks of the
 * six rows.
 */
public class MineWalletAty$$ViewBinder<T extends com.ixvonor.niubai.ui.wallet.MineWalletAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One instance serves all six rows; btnClick tells them apart by view id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'");
    target.mTvBalance = finder.castView(view, R.id.tv_balance, "field 'mTvBalance'");
    // This view is both a stored field and a click target, so it is cast and stored first and then
    // given the listener. The description names both uses, so an error for a missing id reports
    // both.
    view = finder.findRequiredView(source, R.id.tv_pay_pwd, "field 'mTvPayPwd' and method 'btnClick'");
    target.mTvPayPwd = finder.castView(view, R.id.tv_pay_pwd, "field 'mTvPayPwd'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_withdraw, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_banks, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_funds, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_jackpots, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.tv_circles, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mTvBalance = null;
    target.mTvPayPwd = null;
  }
}
