/*
 * Binds the nickname screen's views to its activity. It stores the name field on the target and
 * routes taps on the save button to the activity's btnClick. unbind clears only the stored field.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for EditNameAty: the name field and the save button.
 */
public class EditNameAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.EditNameAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.fbtn_save, "method 'btnClick'");
    // The debouncing listener ignores further taps until the main thread has handled the first, so
    // a fast double tap calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtName = null;
  }
}
