/*
 * Binds IndexAddressAty's city input, its located-address text and its empty-state layout by id.
 * Clicks on the address text and on the commit button both go to btnClick through debouncing
 * listeners. The commit button gets a listener but no field. For that reason unbind clears only
 * the three stored fields.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexAddressAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexAddressAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.et_city, "field 'mEtCity'");
    target.mEtCity = finder.castView(view, R.id.et_city, "field 'mEtCity'");

    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'btnClick'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.btnClick(p0);
      }
      
    });

    view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
    target.mLlEmpty = finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");

    // No field is assigned for tv_commit; only its click is bound.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.btnClick(p0);
      }
       
    });
  }
  
  @Override public void unbind(T target) {
    target.mEtCity = null;
    target.tv_address = null;
    target.mLlEmpty = null;
  }
}
