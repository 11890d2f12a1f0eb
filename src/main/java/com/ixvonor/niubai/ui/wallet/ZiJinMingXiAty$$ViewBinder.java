/*
 * Binds the four views of the funds-details list screen to the activity's fields by resource id,
 * and clears them again in unbind, so the fields are only usable between bind and unbind.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class ZiJinMingXiAty$$ViewBinder<T extends com.ixvonor.niubai.ui.wallet.ZiJinMingXiAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up as required, so a layout lacking one of these ids fails here with the
    // quoted field name in the message, and castView then checks its type.
    view = (View) finder.findRequiredView(source, R.id.swipe_target, "field 'listView'");
    target.listView = (ListView) finder.castView(view, R.id.swipe_target, "field 'listView'");
    view = (View) finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = (LoadMoreListViewContainer) finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = (View) finder.findRequiredView(source, R.id.ptr_cate, "field 'ptrCate'");
    target.ptrCate = (PtrFrameLayout) finder.castView(view, R.id.ptr_cate, "field 'ptrCate'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * Drops the view references so the activity no longer holds them after teardown.
   */
  @Override public void unbind(T target) {
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.ptrCate = null;
    target.tvEmpty = null;
  }
}
