/*
 * Looks up each required view of the take-out list screen in the given source and casts it into
 * the matching field of the target. It also attaches debounced click listeners that all forward to
 * the target's btnClick. bind must run before the target touches any of these fields. Search and
 * the second and third tabs get only a listener, with no field assigned. unbind clears the six
 * view fields but leaves the listeners on the views.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexTakeOutAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.takeout.IndexTakeOutAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted text only names
    // the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'mTvTab01' and method 'btnClick'");
    target.mTvTab01 = finder.castView(view, R.id.tv_tab_01, "field 'mTvTab01'");
    // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so
    // rapid taps on a tab run btnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'btnClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    // The title bar layout rl_title is stored under the field name mrl_bg, as the description
    // string states.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mrl_bg'");
    target.mrl_bg = finder.castView(view, R.id.rl_title, "field 'mrl_bg'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.tv_seach, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_02, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_03, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled here; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mSwipeTarget = null;
    target.mPtrFrame = null;
    target.mTvTab01 = null;
    target.mTvAddress = null;
    target.mrl_bg = null;
    target.mLlEmpty = null;
  }
}
