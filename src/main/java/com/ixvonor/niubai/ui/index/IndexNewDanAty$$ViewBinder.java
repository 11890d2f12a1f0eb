/*
 * Connects the three views of an IndexNewDanAty to its fields: the list as mSwipeTarget, the
 * pull-to-refresh frame as mPtrCate, and the empty-state layout as mLlEmpty. Each view is looked
 * up by id and cast to the field's type. unbind sets all three back to null.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexNewDanAty$$ViewBinder<T extends IndexNewDanAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'mPtrCate'");
    target.mPtrCate = finder.castView(view, R.id.ptr_cate, "field 'mPtrCate'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeTarget = null;
    target.mPtrCate = null;
    target.mLlEmpty = null;
  }
}
