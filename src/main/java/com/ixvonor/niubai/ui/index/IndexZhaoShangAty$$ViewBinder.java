/*
 * Generated ButterKnife binder that finds the required WebView with id web in the source and
 * assigns it to mWeb; unbind clears that field.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexZhaoShangAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexZhaoShangAty> implements ButterKnife.ViewBinder<T> {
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
