/*
 * Copies the four views MyJoinAty uses from its inflated layout into its fields. bind looks up
 * each id as a required view, which ButterKnife reports as an error when it is missing, and then
 * casts it to the field's type. unbind sets the same four fields back to null.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class MyJoinAty$$ViewBinder<T extends MyJoinAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
   * Once these fields are null, MyJoinAty's null checks on mPtrFrame and mLoadMoreContainer make
   * its late network callbacks skip the view updates.
   */
  @Override public void unbind(T target) {
    target.mLvData = null;
    target.mLlEmpty = null;
    target.mLoadMoreContainer = null;
    target.mPtrFrame = null;
  }
}
