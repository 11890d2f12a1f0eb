package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for AddressAty: the list, its empty view and the add button's click.
 */
public class AddressAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.AddressAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.fbtn_add, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mTvEmpty = null;
  }
}
