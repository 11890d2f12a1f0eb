/*
 * Wires IndexCouponDetailAty's views to its fields and its click handler once the layout is in
 * place. bind finds each view by id in source, casts it to the field's type and stores it on
 * target. Seven ids also get a debouncing click listener that forwards to target.btnClick, so
 * every tap on the detail page ends in that one switch. unbind clears the seventeen view fields
 * again.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexCouponDetailAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexCouponDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids fails the
   * whole bind with an error naming the field or method in the quoted description. target is final
   * so the anonymous listeners below can call it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to the declared field type, so a view of another class under vp_ic fails here
    // at bind time rather than at first use.
    view = finder.findRequiredView(source, R.id.vp_ic, "field 'mVpIc'");
    target.mVpIc = finder.castView(view, R.id.vp_ic, "field 'mVpIc'");
    view = finder.findRequiredView(source, R.id.lv_pinlun, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.lv_pinlun, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.sv_business, "field 'mSvBusiness'");
    target.mSvBusiness = finder.castView(view, R.id.sv_business, "field 'mSvBusiness'");
    view = finder.findRequiredView(source, R.id.iv_title_alpha, "field 'iv_alpha'");
    target.iv_alpha = finder.castView(view, R.id.iv_title_alpha, "field 'iv_alpha'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.rb_pinfen, "field 'mRbPinfen'");
    target.mRbPinfen = finder.castView(view, R.id.rb_pinfen, "field 'mRbPinfen'");
    view = finder.findRequiredView(source, R.id.tv_pinfen, "field 'mTvPinfen'");
    target.mTvPinfen = finder.castView(view, R.id.tv_pinfen, "field 'mTvPinfen'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'mTvDistance'");
    target.mTvDistance = finder.castView(view, R.id.tv_distance, "field 'mTvDistance'");
    view = finder.findRequiredView(source, R.id.tv_sale_number, "field 'mTvSaleNumber'");
    target.mTvSaleNumber = finder.castView(view, R.id.tv_sale_number, "field 'mTvSaleNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    view = finder.findRequiredView(source, R.id.tv_pinlun_number, "field 'mTvPinlunNumber'");
    target.mTvPinlunNumber = finder.castView(view, R.id.tv_pinlun_number, "field 'mTvPinlunNumber'");
    // iv_like is both a field and a click target, so its description names both, and the same view
    // object receives the field and the listener.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'btnClick'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap on like reaches btnClick once and sends one collection request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pic_number, "field 'mTvPicNumber'");
    target.mTvPicNumber = finder.castView(view, R.id.tv_pic_number, "field 'mTvPicNumber'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.web_tip, "field 'mTv_tip'");
    target.mTv_tip = finder.castView(view, R.id.web_tip, "field 'mTv_tip'");
    // The remaining six ids are bound only for clicks; the activity keeps no field for them and
    // reaches them only through btnClick's switch on v.getId().
    view = finder.findRequiredView(source, R.id.rl_evaluate, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_qiangou, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_coupon, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * unbind nulls only the fields. The click listeners set in bind stay attached to the views and
   * still reference target.
   */
  @Override public void unbind(T target) {
    target.mVpIc = null;
    target.mListView = null;
    target.mSvBusiness = null;
    target.iv_alpha = null;
    target.mTvName = null;
    target.mRbPinfen = null;
    target.mTvPinfen = null;
    target.mTvDistance = null;
    target.mTvSaleNumber = null;
    target.mTvAddress = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvPinlunNumber = null;
    target.mIvLike = null;
    target.mTvPicNumber = null;
    target.mTvGoodName = null;
    target.mTv_tip = null;
  }
}
