/*
 * Connects GoodOrderAty's radio group, underline layout and pager to its layout. bind finds each
 * view by resource id, requires it to exist, casts it and stores it in its field. unbind sets all
 * three fields back to null.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class GoodOrderAty$$ViewBinder<T extends com.ixvonor.niubai.ui.order.GoodOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radogroup, "field 'radogroup'");
    target.radogroup = finder.castView(view, R.id.radogroup, "field 'radogroup'");
    view = finder.findRequiredView(source, R.id.linery_line, "field 'lineryLine'");
    target.lineryLine = finder.castView(view, R.id.linery_line, "field 'lineryLine'");
    // The quoted name is the field name reported if this id is missing from the layout.
    view = finder.findRequiredView(source, R.id.order_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.order_viewpager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.radogroup = null;
    target.lineryLine = null;
    target.viewPager = null;
  }
}
