/*
 * Attaches a WithDrawByZFBAty to its layout. bind looks up the account, name, phone and amount
 * fields, the balance label and the confirm button by id, failing on any that is missing, and
 * routes confirm clicks to target.btnClick. unbind nulls all six fields but leaves the click
 * listener on the button.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FButton;

public class WithDrawByZFBAty$$ViewBinder<T extends WithDrawByZFBAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_zfb_number, "field 'editZfbNumber'");
    target.editZfbNumber = finder.castView(view, R.id.edit_zfb_number, "field 'editZfbNumber'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.withdraw_tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.withdraw_tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    // The confirm button is kept as a field and is also wired to btnClick, so one lookup serves
    // both. The debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'btnClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.editZfbNumber = null;
    target.editName = null;
    target.editPhone = null;
    target.tvAllMoney = null;
    target.editMoney = null;
    target.fbtnConfirm = null;
  }
}
