/*
 * Wires MainViewPageAty's views. bind looks up view_pager and radogroup, each required and cast
 * into its field, then gives the circle radio button a click listener that forwards to btnClick.
 * The debouncing listener drops a click that follows too soon after the previous one. unbind
 * clears the two fields but leaves the click listener in place.
 */
package com.ixvonor.niubai.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.view.CustomViewPager;

public class MainViewPageAty$$ViewBinder<T extends com.ixvonor.niubai.ui.MainViewPageAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.radogroup, "field 'radogroup'");
    target.radogroup = finder.castView(view, R.id.radogroup, "field 'radogroup'");
    view = finder.findRequiredView(source, R.id.radobtn_circle, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.radogroup = null;
  }
}
