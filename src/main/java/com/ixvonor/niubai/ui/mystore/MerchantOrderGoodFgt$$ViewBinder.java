/*
 * Looks up the fragment's pull-to-refresh frame, list, load-more container and empty placeholder
 * by resource id, assigns them to its fields, and clears them again on unbind. Each lookup uses
 * the required form, so a layout missing any of these ids fails at bind time with a message that
 * names the field.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class MerchantOrderGoodFgt$$ViewBinder<T extends MerchantOrderGoodFgt> implements ButterKnife.ViewBinder<T> {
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
   * Drops every view reference so the fragment keeps no views once its hierarchy is torn down; the
   * fields stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.ptrCate = null;
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.mLlEmpty = null;
  }
}
