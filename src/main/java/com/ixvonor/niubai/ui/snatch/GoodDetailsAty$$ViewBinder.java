/*
 * Binds the WebView of GoodDetailsAty to its webView field, failing at bind time if the layout has
 * no view with that id, and nulls the field on unbind.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class GoodDetailsAty$$ViewBinder<T extends GoodDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
