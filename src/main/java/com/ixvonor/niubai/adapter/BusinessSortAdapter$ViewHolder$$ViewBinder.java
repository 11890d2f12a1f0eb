/*
 * Fills the view fields of a BusinessSortAdapter.ViewHolder from an inflated row and clears them
 * again. bind looks up each view by resource id in the source, casts it when the field has a
 * narrower type than View, and assigns it to the holder; unbind nulls the same eight fields. The
 * title id is taken from the cn.sharesdk R class while all others come from
 * com.ixvonor.niubai.ui.R, matching the ids in the holder's @Bind annotations.
 */
package com.ixvonor.niubai.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BusinessSortAdapter$ViewHolder$$ViewBinder<T extends BusinessSortAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is what findRequiredView reports if the row has no view with
    // this id; castView then narrows the found view to TextView.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.iv_take_out, "field 'mIvTakeOut'");
    target.mIvTakeOut = (ImageView) finder.castView(view, com.ixvonor.niubai.ui.R.id.iv_take_out, "field 'mIvTakeOut'");
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_name, "field 'mTvName'");
    target.mTvName = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_name, "field 'mTvName'");
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_sell_number, "field 'mTvSellNumber'");
    target.mTvSellNumber = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_sell_number, "field 'mTvSellNumber'");
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_price, "field 'mTvPrice'");
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = (TextView) finder.castView(view, com.ixvonor.niubai.ui.R.id.tv_old_price, "field 'mTvOldPrice'");
    // The divider and the row container are plain View fields, so the found view is assigned
    // directly without castView.
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.v_divier, "field 'mVDivier'");
    target.mVDivier = view;
    view = (View) finder.findRequiredView(source, com.ixvonor.niubai.ui.R.id.rl_good, "field 'mrl_good'");
    target.mrl_good = view;
  }

  /**
   * Drops every reference bind set, so the holder keeps none of the row's views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTitle = null;
    target.mIvTakeOut = null;
    target.mTvName = null;
    target.mTvSellNumber = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mVDivier = null;
    target.mrl_good = null;
  }
}
