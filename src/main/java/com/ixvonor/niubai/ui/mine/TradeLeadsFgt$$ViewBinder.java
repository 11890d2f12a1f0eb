/*
 * Binds the pull-to-refresh frame, the list view, its load-more container and the empty-state
 * layout to the trade leads fragment's fields. Each view must exist in the given source and match
 * the field's type. Unbind resets all four fields to null.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class TradeLeadsFgt$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.TradeLeadsFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'ptrCate'");
    target.ptrCate = finder.castView(view, R.id.ptr_cate, "field 'ptrCate'");
    // The list field is bound from the swipe_target id, not from an id named after the field.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  /**
   * After this, the fragment's null checks on ptrCate and the other views see null.
   */
  @Override public void unbind(T target) {
    target.ptrCate = null;
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.mLlEmpty = null;
  }
}
