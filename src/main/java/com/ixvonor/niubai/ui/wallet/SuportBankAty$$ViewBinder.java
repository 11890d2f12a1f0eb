/*
 * bind looks up the list view of a SuportBankAty by id and stores it in target.listview, failing
 * if the layout lacks it. unbind clears that field again.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class SuportBankAty$$ViewBinder<T extends SuportBankAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
