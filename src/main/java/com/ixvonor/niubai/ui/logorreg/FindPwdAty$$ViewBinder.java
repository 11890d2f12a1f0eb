/*
 * Wires the password-recovery screen's views into a FindPwdAty. bind looks up each view by
 * resource id, casts it into the matching field, and attaches debounced click listeners that send
 * both the get-code text and the confirm button to the single btnClick handler. unbind clears the
 * same five fields so the activity no longer holds those view references.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class FindPwdAty$$ViewBinder<T extends FindPwdAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id used
    // here must exist in the screen's layout.
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
    target.editVerify = finder.castView(view, R.id.edit_verify, "field 'editVerify'");
    view = finder.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'btnClick'");
    target.tvGetVerify = finder.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
    target.editPwd = finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
    view = finder.findRequiredView(source, R.id.edit_repwd, "field 'editRepwd'");
    target.editRepwd = finder.castView(view, R.id.edit_repwd, "field 'editRepwd'");
    // The confirm button gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editPhone = null;
    target.editVerify = null;
    target.tvGetVerify = null;
    target.editPwd = null;
    target.editRepwd = null;
  }
}
