/*
 * Attaches a WithDrawByBankAty to its layout. bind fills the balance label, the bank-name label
 * and the amount field by id, and it sends clicks on the bank-name label and the confirm button to
 * target.btnClick. unbind clears the three fields.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class WithDrawByBankAty$$ViewBinder<T extends WithDrawByBankAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.withdraw_tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.withdraw_tv_all_money, "field 'tvAllMoney'");
    // The bank-name label is both a bound field and a click target, so one lookup serves both.
    // Tapping it starts bank selection in btnClick.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'btnClick'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_money, "field 'editMoney'");
    target.editMoney = finder.castView(view, R.id.edit_money, "field 'editMoney'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvAllMoney = null;
    target.tvBankName = null;
    target.editMoney = null;
  }
}
