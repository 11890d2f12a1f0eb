package com.ixvonor.niubai.ui;

import android.view.View;

import butterknife.ButterKnife;

/**
 * ButterKnife binder for BigImageListAty: the pager only.
 */
public class BigImageListAty$$ViewBinder<T extends com.ixvonor.niubai.ui.BigImageListAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.mViewPager = null;
  }
}
