/*
 * Connects OrderMangerAty's annotated fields and click handler to views in the given source. bind
 * looks up each required id through the finder, casts it to the field's type and stores it on the
 * target, and unbind clears those same four fields. A missing id makes findRequiredView fail with
 * the quoted description, so the layout must contain every id listed here.
 */
package com.ixvonor.niubai.ui.mystore;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class OrderMangerAty$$ViewBinder<T extends OrderMangerAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radogroup, "field 'radogroup'");
    target.radogroup = finder.castView(view, R.id.radogroup, "field 'radogroup'");
    view = finder.findRequiredView(source, R.id.linery_line, "field 'lineryLine'");
    target.lineryLine = finder.castView(view, R.id.linery_line, "field 'lineryLine'");
    view = finder.findRequiredView(source, R.id.ll_line_temp, "field 'll_line_temp'");
    target.ll_line_temp = finder.castView(view, R.id.ll_line_temp, "field 'll_line_temp'");
    view = finder.findRequiredView(source, R.id.order_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.order_viewpager, "field 'viewPager'");
    // The scan and manual-entry buttons both call the same btnClick, which tells them apart by
    // view id. The debouncing listener drops a second click that arrives before the first has been
    // handled.
    view = finder.findRequiredView(source, R.id.tv_scan_code, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit_code, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.radogroup = null;
    target.lineryLine = null;
    target.ll_line_temp = null;
    target.viewPager = null;
  }
}
