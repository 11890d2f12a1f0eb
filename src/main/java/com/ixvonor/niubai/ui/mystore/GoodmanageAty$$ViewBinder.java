/*
 * Connects GoodmanageAty's two tab labels, two indicator views and the tab bar container to their
 * views. Debounced clicks on the two tab areas go to btnClick, which switches on view id.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class GoodmanageAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mystore.GoodmanageAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    view = finder.findRequiredView(source, R.id.view_1, "field 'view1'");
    // view1 is declared as a plain View, so it is stored directly without a cast.
    target.view1 = view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.view_2, "field 'view2'");
    target.view2 = view;
    // The ll_good container is stored in the field named mLinearLayout, which the activity hides
    // for some merchants.
    view = finder.findRequiredView(source, R.id.ll_good, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.ll_good, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.relaly_left, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The relaly_rigth id must match the layout and the case label in GoodmanageAty.btnClick
    // exactly.
    view = finder.findRequiredView(source, R.id.relaly_rigth, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // All five fields are nulled; the two tab click listeners stay on their views.
    target.tvLeft = null;
    target.view1 = null;
    target.tvRight = null;
    target.view2 = null;
    target.mLinearLayout = null;
  }
}
