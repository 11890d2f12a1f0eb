/*
 * Copies the list view and the empty-state layout, found by id in the inflated view, into the
 * fragment's two fields; unbind sets both fields back to null.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class CollectGoodsFgt$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.CollectGoodsFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field if the id is missing, so a layout
    // without either view fails at bind time.
    view = finder.findRequiredView(source, R.id.collect_listview, "field 'collectListview'");
    target.collectListview = finder.castView(view, R.id.collect_listview, "field 'collectListview'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override public void unbind(T target) {
    target.collectListview = null;
    target.mLlEmpty = null;
  }
}
