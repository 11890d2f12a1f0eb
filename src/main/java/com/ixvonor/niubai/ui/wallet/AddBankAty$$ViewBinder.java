/*
 * Binds the add-bank-card screen's six input and display views to the activity's fields and routes
 * clicks on three other views to its `btnClick`. Each click listener is a debouncing listener, so
 * rapid repeat taps are collapsed into one call. `unbind` clears only the six field references and
 * leaves the click listeners attached.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class AddBankAty$$ViewBinder<T extends AddBankAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused across all lookups; a missing required id throws, with the quoted field
    // or method name in the message.
    View view;
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName'");
    target.tvBankName = finder.<TextView>castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.edit_number, "field 'editNumber'");
    target.editNumber = finder.<EditText>castView(view, R.id.edit_number, "field 'editNumber'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.<EditText>castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_idcart, "field 'editIdcart'");
    target.editIdcart = finder.<EditText>castView(view, R.id.edit_idcart, "field 'editIdcart'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.<EditText>castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.cbox_agreement, "field 'cboxAgreement'");
    target.cboxAgreement = finder.<CheckBox>castView(view, R.id.cbox_agreement, "field 'cboxAgreement'");
    // The bank-selector row is looked up only to attach a listener, so no field keeps a reference
    // to it.
    view = finder.findRequiredView(source, R.id.linerly_bank, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, and `btnClick` branches on its id.
        target.btnClick(p0);
      }
    });
    // The confirm button shares the same handler and is told apart by its id.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The agreement link also goes to `btnClick`, which opens the agreement screen.
    view = finder.findRequiredView(source, R.id.tv_agreement, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Views bound only for clicks have no field to clear here.
    target.tvBankName = null;
    target.editNumber = null;
    target.editName = null;
    target.editIdcart = null;
    target.editPhone = null;
    target.cboxAgreement = null;
  }
}
