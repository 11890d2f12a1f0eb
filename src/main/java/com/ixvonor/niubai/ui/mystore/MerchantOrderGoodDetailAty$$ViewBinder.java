/*
 * Connects the order-detail screen's fields to views in its inflated layout and later clears those
 * references. ButterKnife calls bind once the layout exists: for each field it looks up a view by
 * id in the source and assigns it to the target. Calling unbind afterwards sets every one of those
 * fields back to null.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class MerchantOrderGoodDetailAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mystore.MerchantOrderGoodDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the same two steps for each field: look up the required view by id, then cast it to the
   * field's declared type before assigning it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, because each view is assigned to its field right
    // after it is found.
    View view;
    // findRequiredView fails at once if the id is missing from the layout, and its message names
    // the field given in the description string; no field is left null after a successful bind.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'mIvGood'");
    target.mIvGood = finder.castView(view, R.id.iv_good, "field 'mIvGood'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvUserName'");
    target.mTvUserName = finder.castView(view, R.id.tv_user_name, "field 'mTvUserName'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    // The layout's button ids are btn_left and btn_right, but the fields holding them are tv_left
    // and tv_right.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.btn_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.btn_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
    // The ll_btn layout goes into the field ll_state.
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_state'");
    target.ll_state = finder.castView(view, R.id.ll_btn, "field 'll_state'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'mLlDetail'");
    target.mLlDetail = finder.castView(view, R.id.ll_detail, "field 'mLlDetail'");
    view = finder.findRequiredView(source, R.id.tv_down_time, "field 'mTvDownTime'");
    target.mTvDownTime = finder.castView(view, R.id.tv_down_time, "field 'mTvDownTime'");
    view = finder.findRequiredView(source, R.id.tv_beizhu_tip, "field 'mTvBeizhuTip'");
    target.mTvBeizhuTip = finder.castView(view, R.id.tv_beizhu_tip, "field 'mTvBeizhuTip'");
    // mVDivier is declared as a plain View, so the looked-up view is assigned without a castView
    // step.
    view = finder.findRequiredView(source, R.id.v_divier, "field 'mVDivier'");
    target.mVDivier =  view;
  }

  /**
   * Nulls the same 18 fields that bind set, so the target no longer holds these views.
   */
  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mIvGood = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.tv_state = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvAddress = null;
    target.tv_left = null;
    target.tv_right = null;
    target.tv_all_price = null;
    target.tv_beizhu = null;
    target.ll_state = null;
    target.mLlDetail = null;
    target.mTvDownTime = null;
    target.mTvBeizhuTip = null;
    target.mVDivier = null;
  }
}
