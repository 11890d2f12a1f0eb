/*
 * Generated ButterKnife binder that finds the required grid with id gv_sort in the source, casts
 * it and assigns it to gv; unbind sets gv back to null.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexSortTwoFgt$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexSortTwoFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_sort, "field 'gv'");
    target.gv = finder.castView(view, R.id.gv_sort, "field 'gv'");
  }

  @Override
  public void unbind(T target) {
    target.gv = null;
  }
}
