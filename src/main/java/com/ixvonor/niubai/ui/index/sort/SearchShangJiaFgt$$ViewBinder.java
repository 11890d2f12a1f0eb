/*
 * Attaches the merchant result fragment's list, empty-state text and empty-state container to its
 * fields by resource id, failing with the quoted field name if a view is missing. On unbind it
 * nulls all three, so the fragment stops holding views it no longer shows.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class SearchShangJiaFgt$$ViewBinder<T extends SearchShangJiaFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.tv_error_tip, "field 'mTvErrorTip'");
    target.mTvErrorTip = finder.castView(view, R.id.tv_error_tip, "field 'mTvErrorTip'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in onDestroyView; the fields stay null until the next
    // bind.
    target.mSwipeTarget = null;
    target.mTvErrorTip = null;
    target.mLlEmpty = null;
  }
}
