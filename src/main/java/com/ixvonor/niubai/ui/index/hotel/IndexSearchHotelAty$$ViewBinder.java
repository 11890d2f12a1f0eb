package com.ixvonor.niubai.ui.index.hotel;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for IndexSearchHotelAty: the city, the price tab, the list and its empty
 * view, and the clicks of the city, search and four tabs.
 */
public class IndexSearchHotelAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.hotel.IndexSearchHotelAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'btnClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rb_price, "field 'mRbPrice' and method 'btnClick'");
    target.mRbPrice = finder.castView(view, R.id.rb_price, "field 'mRbPrice'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.tv_search, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rb_recommend, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rb_comment, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.rb_distance, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mTvAddress = null;
    target.mRbPrice = null;
    target.mListView = null;
    target.mTvEmpty = null;
  }
}
