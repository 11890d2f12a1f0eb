/*
 * Copies the trade leads screen's pager, radio group and indicator line into the target activity's
 * fields. Each lookup goes through the finder, which fails when the id is missing from the source
 * or the view does not match the field's type.
 */
package com.ixvonor.niubai.ui.mine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class TradeLeadsAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.TradeLeadsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.radogroup, "field 'radogroup'");
    target.radogroup = finder.castView(view, R.id.radogroup, "field 'radogroup'");
    view = finder.findRequiredView(source, R.id.linery_line, "field 'lineryLine'");
    target.lineryLine = finder.castView(view, R.id.linery_line, "field 'lineryLine'");
  }

  /**
   * Sets all three view fields to null, so the activity no longer refers to the views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.radogroup = null;
    target.lineryLine = null;
  }
}
