/*
 * Binds the required web view with id web into the target's mWeb field, and sets that field back
 * to null on unbind.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexTakeOutDetailWebAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.takeout.IndexTakeOutDetailWebAty> implements ButterKnife.ViewBinder<T> {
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
