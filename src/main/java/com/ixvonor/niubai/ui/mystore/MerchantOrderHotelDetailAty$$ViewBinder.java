/*
 * Binds the hotel order detail screen's views to its fields and releases them again. bind looks up
 * each view by resource id in the given source and casts it to the field's declared type. unbind
 * clears the same fields. Both lists must stay in step with the @Bind fields of the screen class.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class MerchantOrderHotelDetailAty$$ViewBinder<T extends MerchantOrderHotelDetailAty> implements ButterKnife.ViewBinder<T> {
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
    // The layout ids btn_left and btn_right go to the fields tv_left and tv_right, and ll_btn
    // below goes to ll_state. This matches the screen's annotations rather than the id names.
    view = finder.findRequiredView(source, R.id.btn_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.btn_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.btn_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_state'");
    target.ll_state = finder.castView(view, R.id.ll_btn, "field 'll_state'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.tv_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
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
    target.mTvTip = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.tv_all_price = null;
    target.tv_beizhu = null;
  }
}
