/*
 * Binds the business goods list views (grid, load-more container, pull-to-refresh frame, title bar
 * and empty-state layout) onto the target fragment's fields and wires the search view's click to
 * its onClick method. Missing ids fail during bind through findRequiredView. unbind clears each of
 * the five field references that bind set.
 */
package com.ixvonor.niubai.ui.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreGridViewContainer;

public class BusinessFgt$$ViewBinder<T extends BusinessFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_index, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.gv_index, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.load_more_grad_view_container, "field 'mLoadMoreContainer'");
    target.mLoadMoreContainer = finder.castView(view, R.id.load_more_grad_view_container, "field 'mLoadMoreContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'mrl_bg'");
    target.mrl_bg = finder.castView(view, R.id.rl_title, "field 'mrl_bg'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    // Only the search view gets a listener here; the debouncing listener drops a repeat click that
    // arrives right after one already handled.
    view = finder.findRequiredView(source, R.id.tv_seach, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Drops the five view references; the search view's listener is not removed.
   */
  @Override public void unbind(T target) {
    target.mSwipeTarget = null;
    target.mLoadMoreContainer = null;
    target.mFrameLayout = null;
    target.mrl_bg = null;
    target.mLlEmpty = null;
  }
}
