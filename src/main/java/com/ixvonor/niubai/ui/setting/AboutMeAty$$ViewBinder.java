/*
 * Finds the web view by id and stores it in the activity's mWeb field. unbind sets the field back
 * to null so the activity no longer holds the view.
 */
package com.ixvonor.niubai.ui.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for AboutMeAty: the WebView only.
 */
public class AboutMeAty$$ViewBinder<T extends com.ixvonor.niubai.ui.setting.AboutMeAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override
  public void unbind(T target) {
    target.mWeb = null;
  }
}
