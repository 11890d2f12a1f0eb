/*
 * Binds the views of a merchant order detail screen that has no room type or stay times, and
 * clears them on unbind. Each lookup and cast must match a field in the screen class, and the
 * fields cleared in unbind must mirror those set in bind.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class MerchantOrderNoGoodDetailAty$$ViewBinder<T extends MerchantOrderNoGoodDetailAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'");
    target.mTvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'mTvUserPhone'");
    // btn_left, btn_right and ll_btn are stored in the fields tv_left, tv_right and ll_state.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.btn_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.btn_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_state'");
    target.ll_state = finder.castView(view, R.id.ll_btn, "field 'll_state'");
    view = finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'");
    target.tv_all_price = finder.castView(view, R.id.tv_all_price, "field 'tv_all_price'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'");
    target.tv_beizhu = finder.castView(view, R.id.tv_beizhu, "field 'tv_beizhu'");
  }

  @Override
  public void unbind(T target) {
    target.mTvTime = null;
    target.mIvGood = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.tv_state = null;
    target.mTvUserPhone = null;
    target.tv_left = null;
    target.tv_right = null;
    target.ll_state = null;
    target.tv_all_price = null;
    target.tv_beizhu = null;
  }
}
