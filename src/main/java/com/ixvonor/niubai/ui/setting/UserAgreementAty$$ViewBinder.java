/*
 * Binds the single WebView of UserAgreementAty to its mWeb field by id, failing if the layout
 * lacks it, and nulls that field again in unbind.
 */
package com.ixvonor.niubai.ui.setting;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class UserAgreementAty$$ViewBinder<T extends UserAgreementAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web, "field 'mWeb'");
    target.mWeb = finder.castView(view, R.id.web, "field 'mWeb'");
  }

  @Override public void unbind(T target) {
    target.mWeb = null;
  }
}
