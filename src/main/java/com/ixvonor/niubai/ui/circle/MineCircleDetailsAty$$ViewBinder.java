/*
 * Binds the GridView with id circle_gridview to MineCircleDetailsAty's circleGridview field, and
 * unbind clears that reference again.
 */
package com.ixvonor.niubai.ui.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class MineCircleDetailsAty$$ViewBinder<T extends com.ixvonor.niubai.ui.circle.MineCircleDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.circle_gridview, "field 'circleGridview'");
    target.circleGridview = finder.castView(view, R.id.circle_gridview, "field 'circleGridview'");
  }
  
  @Override public void unbind(T target) {
    target.circleGridview = null;
  }
}
