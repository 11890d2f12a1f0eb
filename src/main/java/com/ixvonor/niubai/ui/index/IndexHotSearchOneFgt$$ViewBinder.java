/*
 * Looks up the gv_hot grid in source and stores it in IndexHotSearchOneFgt.mGvHot, failing if the
 * id is missing; unbind sets that field back to null.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexHotSearchOneFgt$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexHotSearchOneFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hot, "field 'mGvHot'");
    target.mGvHot = finder.castView(view, R.id.gv_hot, "field 'mGvHot'");
  }

  @Override public void unbind(T target) {
    target.mGvHot = null;
  }
}
