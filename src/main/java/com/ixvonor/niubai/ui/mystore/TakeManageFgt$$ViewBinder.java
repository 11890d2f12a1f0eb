/*
 * Connects the three views that TakeManageFgt marks with @Bind to its layout. bind looks each one
 * up by resource id in the given source, requires it to exist, casts it to the field's type and
 * assigns it. unbind sets the same three fields back to null.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class TakeManageFgt$$ViewBinder<T extends com.ixvonor.niubai.ui.mystore.TakeManageFgt> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not found, findRequiredView throws, and the quoted field name goes into that
    // error.
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'ptrCate'");
    target.ptrCate = finder.castView(view, R.id.ptr_cate, "field 'ptrCate'");
  }

  /**
   * Clearing the fields drops the fragment's hold on views that have been unbound.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.ptrCate = null;
  }
}
