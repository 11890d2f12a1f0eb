/*
 * Wires the views of the merchant category list screen into the activity's fields and clears them
 * again afterwards. bind looks up each required view by id and casts it into its field. For the
 * three tab views it also installs a debounced click listener that forwards to btnClick. unbind
 * nulls the same five fields so the activity no longer holds the views.
 */
package com.ixvonor.niubai.ui.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class BusinessAllSortAty$$ViewBinder<T extends com.ixvonor.niubai.ui.business.BusinessAllSortAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'mLoadMoreContainer'");
    target.mLoadMoreContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'mLoadMoreContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'mFrameLayout'");
    // One lookup serves both the field and the click binding, so its description names both of
    // them.
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'mTvTab01' and method 'btnClick'");
    target.mTvTab01 = finder.castView(view, R.id.tv_tab_01, "field 'mTvTab01'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    // The second and third tabs only get a listener and have no field, so unbind has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_tab_02, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_03, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mSwipeTarget = null;
    target.mLoadMoreContainer = null;
    target.mFrameLayout = null;
    target.mTvTab01 = null;
    target.mLlEmpty = null;
  }
}
