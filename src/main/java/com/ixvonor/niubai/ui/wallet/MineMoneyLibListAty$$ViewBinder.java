/*
 * Binds the money library list screen: bind looks up the list view, the pull-to-refresh frame and
 * the load-more container by id and casts each into the target's field, and unbind sets all three
 * back to null. No click handlers are attached.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class MineMoneyLibListAty$$ViewBinder<T extends MineMoneyLibListAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'ptrCate'");
    target.ptrCate = finder.castView(view, R.id.ptr_cate, "field 'ptrCate'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
  }

  @Override public void unbind(T target) {
    target.swipeTarget = null;
    target.ptrCate = null;
    target.loadMoreListViewContainer = null;
  }
}
