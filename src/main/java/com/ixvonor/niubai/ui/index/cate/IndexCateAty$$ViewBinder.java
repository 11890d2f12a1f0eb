/*
 * Wires views from the IndexCateAty layout into the activity's fields and sends taps on tv_tab_01
 * to btnClick. bind must run before the activity reads those fields, and unbind clears them again.
 */
package com.ixvonor.niubai.ui.index.cate;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class IndexCateAty$$ViewBinder<T extends IndexCateAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so each of these
    // four ids must be in the inflated layout.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'mPtrCate'");
    target.mPtrCate = finder.castView(view, R.id.ptr_cate, "field 'mPtrCate'");
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'mTvTab01' and method 'btnClick'");
    target.mTvTab01 = finder.castView(view, R.id.tv_tab_01, "field 'mTvTab01'");
    // The debouncing listener drops repeat taps that come in quick succession, then hands the
    // tapped view to btnClick, which switches on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(
            p0
          );
        }
      });
  }

  /**
   * Nulls the four fields that bind set; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.mSwipeTarget = null;
    target.loadMoreListViewContainer = null;
    target.mPtrCate = null;
    target.mTvTab01 = null;
  }
}
