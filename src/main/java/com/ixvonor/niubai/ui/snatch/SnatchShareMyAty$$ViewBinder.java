/*
 * Connects the four view fields of a SnatchShareMyAty to views in a root view when bind runs, and
 * clears them in unbind. The ids and field names are the same as those on the activity's @Bind
 * annotations.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class SnatchShareMyAty$$ViewBinder<T extends SnatchShareMyAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field if the layout lacks that id, so all
    // four ids have to exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_data, "field 'mLvData'");
    target.mLvData = finder.castView(view, R.id.lv_data, "field 'mLvData'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'mLoadMoreContainer'");
    target.mLoadMoreContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'mLoadMoreContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
    target.mPtrFrame = finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
  }

  /**
   * All four fields become null here at once; the activity's error callbacks depend on that when
   * they test only mPtrFrame.
   */
  @Override public void unbind(T target) {
    target.mLvData = null;
    target.mLlEmpty = null;
    target.mLoadMoreContainer = null;
    target.mPtrFrame = null;
  }
}
