/*
 * Generated binder for the order details screen: bind looks up each layout view the screen needs
 * by resource id and stores it in the matching field of the target, and unbind sets those same
 * fields back to null. bind must run before the target touches any of these fields, and after
 * unbind they are null again.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class GoodOrderDetailsAty$$ViewBinder<T extends GoodOrderDetailsAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView looks up the id in source and fails with the
   * quoted field description if it is absent. castView then converts the view to the field's
   * declared type, which is inferred from the assignment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'mIvGood'");
    target.mIvGood = finder.castView(view, R.id.iv_good, "field 'mIvGood'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'mTvBeizhu'");
    target.mTvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'mTvBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_order_pinjia, "field 'mTvOrderPinjia'");
    target.mTvOrderPinjia = finder.castView(view, R.id.tv_order_pinjia, "field 'mTvOrderPinjia'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
    // The field names do not always follow the ids: web_tip fills the WebView field mTvTip, ll_btn
    // fills ll_state, and btn_left and btn_right fill tv_left and tv_right. Keep these pairs in
    // step with the @Bind annotations on the target.
    view = finder.findRequiredView(source, R.id.web_tip, "field 'mTvTip'");
    target.mTvTip = finder.castView(view, R.id.web_tip, "field 'mTvTip'");
    view = finder.findRequiredView(source, R.id.lly_order_time, "field 'mLlTime'");
    target.mLlTime = finder.castView(view, R.id.lly_order_time, "field 'mLlTime'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'll_detail'");
    target.ll_detail = finder.castView(view, R.id.ll_detail, "field 'll_detail'");
    view = finder.findRequiredView(source, R.id.tv_down_time, "field 'mTvDownTime'");
    target.mTvDownTime = finder.castView(view, R.id.tv_down_time, "field 'mTvDownTime'");
    view = finder.findRequiredView(source, R.id.ll_btn, "field 'll_state'");
    target.ll_state = finder.castView(view, R.id.ll_btn, "field 'll_state'");
    view = finder.findRequiredView(source, R.id.btn_left, "field 'tv_left'");
    target.tv_left = finder.castView(view, R.id.btn_left, "field 'tv_left'");
    view = finder.findRequiredView(source, R.id.btn_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.btn_right, "field 'tv_right'");
  }

  /**
   * Clears the same eighteen fields that bind sets, so the target keeps no references to the
   * views. A field left off this list would still hold its old view after unbinding.
   */
  @Override public void unbind(T target) {
    target.mTvName = null;
    target.mIvGood = null;
    target.mTvMessage = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.mTvState = null;
    target.mTvTime = null;
    target.mTvBeizhu = null;
    target.mTvOrderPinjia = null;
    target.mTvCode = null;
    target.mIvCode = null;
    target.mTvTip = null;
    target.mLlTime = null;
    target.ll_detail = null;
    target.mTvDownTime = null;
    target.ll_state = null;
    target.tv_left = null;
    target.tv_right = null;
  }
}
