/*
 * Binds the five required views of the item detail layout into the target's fields: image, name,
 * sale count, price and old price. Binding fails when any of these ids is missing. unbind sets all
 * five fields back to null.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexTakeOutGoodDetailAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.takeout.IndexTakeOutGoodDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'mIvGood'");
    target.mIvGood = finder.castView(view, R.id.iv_good, "field 'mIvGood'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_sale_number, "field 'mTvSaleNumber'");
    target.mTvSaleNumber = finder.castView(view, R.id.tv_sale_number, "field 'mTvSaleNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
  }

  @Override
  public void unbind(T target) {
    target.mIvGood = null;
    target.mTvGoodName = null;
    target.mTvSaleNumber = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
  }
}
