/*
 * Generated ButterKnife binder for IndexVipAty that finds three required views in the source by
 * id: the list, the pull-to-refresh frame and the empty-state layout. It casts each to its field
 * type and assigns it, and unbind sets all three back to null. A missing id makes findRequiredView
 * fail at bind time rather than leaving a null field.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class IndexVipAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexVipAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
    target.mSwipeTarget = (ListView) finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
    view = finder.findRequiredView(source, R.id.ptr_cate, "field 'mPtrCate'");
    target.mPtrCate = (PtrFrameLayout) finder.castView(view, R.id.ptr_cate, "field 'mPtrCate'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mSwipeTarget = null;
    target.mPtrCate = null;
    target.mLlEmpty = null;
  }
}
