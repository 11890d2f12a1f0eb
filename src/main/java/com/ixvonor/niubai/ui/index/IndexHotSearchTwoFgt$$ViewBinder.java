/*
 * Binds the grid view with id gv_hot from the source into the fragment's mGvHot field, failing if
 * the layout lacks it, and sets the field back to null on unbind.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexHotSearchTwoFgt$$ViewBinder<T extends IndexHotSearchTwoFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_hot, "field 'mGvHot'");
    target.mGvHot = finder.castView(view, R.id.gv_hot, "field 'mGvHot'");
  }

  @Override
  public void unbind(T target) {
    target.mGvHot = null;
  }
}
