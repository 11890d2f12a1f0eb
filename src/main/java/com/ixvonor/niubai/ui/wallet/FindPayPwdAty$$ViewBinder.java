/*
 * Binds the pay-password recovery screen's title, code input, send-code button and phone label to
 * the activity's fields. Clicks on the send-code button and the confirm button go to `btnClick`
 * through debouncing listeners. `unbind` nulls the four fields but keeps the listeners.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FTextView;

public class FindPayPwdAty$$ViewBinder<T extends FindPayPwdAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup throws if its id is missing from the layout; the quoted names appear
    // only in that error.
    view = finder.findRequiredView(source, R.id.find_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.find_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
    target.editVerify = finder.<EditText>castView(view, R.id.edit_verify, "field 'editVerify'");
    // The send-code view is bound twice: stored as `tvVerify`, and used for click handling.
    view = finder.findRequiredView(source, R.id.find_paypwd_tv_verify, "field 'tvVerify' and method 'btnClick'");
    // It is cast to `FTextView`, which must match the view type declared in the layout.
    target.tvVerify = finder.<FTextView>castView(view, R.id.find_paypwd_tv_verify, "field 'tvVerify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.<TextView>castView(view, R.id.tv_phone, "field 'tvPhone'");
    // The confirm button gets only a listener; no field holds it.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.editVerify = null;
    // Nulling `tvVerify` is what the countdown timer's null checks guard against.
    target.tvVerify = null;
    target.tvPhone = null;
  }
}
