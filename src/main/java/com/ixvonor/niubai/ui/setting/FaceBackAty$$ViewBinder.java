/*
 * Binds the feedback form: it stores the content and contact fields on the activity and routes
 * submit taps to btnClick through a debouncing listener. unbind nulls both fields, the only
 * references it set.
 */
package com.ixvonor.niubai.ui.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for FaceBackAty: the two fields and the submit button.
 */
public class FaceBackAty$$ViewBinder<T extends com.ixvonor.niubai.ui.setting.FaceBackAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required; if the layout lacks one of these ids, bind throws instead of
    // leaving a field null for btnClick to hit later.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.et_contact, "field 'mEtContact'");
    target.mEtContact = finder.castView(view, R.id.et_contact, "field 'mEtContact'");
    view = finder.findRequiredView(source, R.id.fbtn_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtContent = null;
    target.mEtContact = null;
  }
}
