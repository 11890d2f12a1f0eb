package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for CartAty: the list and its empty view.
 */
public class CartAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.CartAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
    target.mTvEmpty = null;
  }
}
