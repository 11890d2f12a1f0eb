/*
 * Binds TakeOrderFgt's four view fields to views in a layout and clears them again. bind finds
 * each id with findRequiredView, passing a description that names the field, and then casts the
 * view into that field. unbind sets the same four fields to null so the fragment stops holding its
 * views.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class TakeOrderFgt$$ViewBinder<T extends TakeOrderFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'ptrCate'");
    target.ptrCate = finder.castView(view, R.id.ptr_cate, "field 'ptrCate'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  /**
   * Clears only the fields; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.ptrCate = null;
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.mLlEmpty = null;
  }
}
