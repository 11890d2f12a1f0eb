/*
 * Binds five views of the snatch fragment's layout to its fields and later releases them. `bind`
 * looks up each view by id and casts it to the field's type before assigning it.
 * `findRequiredView` throws when an id is absent, so a layout missing any of these views fails at
 * bind time. `unbind` nulls the same five fields.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreGridViewContainer;

public class UnitarySnatchFgt$$ViewBinder<T extends UnitarySnatchFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each found view is stored in its field before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    // The string argument only labels the field in the error message if the lookup or cast fails.
    target.gridview = finder.<GridViewWithHeaderAndFooter>castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.<TextView>castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.<LinearLayout>castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.<LoadMoreGridViewContainer>castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    // The pull-to-refresh frame is bound last; the fragment's `initData` relies on all five fields
    // being set.
    target.ptrFrame = finder.<PtrFrameLayout>castView(view, R.id.ptr_frame, "field 'ptrFrame'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; listeners and adapters set on these views by the
    // fragment are left in place.
    target.gridview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
