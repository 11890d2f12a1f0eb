/*
 * Connects IndexCommitOrderAty's view fields to its inflated layout and wires its clicks. bind
 * looks up each required view by id in source through the Finder, casts it to the field's type and
 * stores it in target. The description string names the field in the error raised when a view is
 * missing. Three views get a DebouncingOnClickListener that forwards to target.btnClick, which
 * tells them apart by id: the change-address row, the change-phone row and the commit button.
 * unbind sets every bound field back to null, so bind must run before the activity touches any of
 * them.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexCommitOrderAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexCommitOrderAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in field order, and findRequiredView throws on the first id missing from source,
   * so every field after that one stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_good_one_price, "field 'mTvGoodOnePrice'");
    target.mTvGoodOnePrice = finder.castView(view, R.id.tv_good_one_price, "field 'mTvGoodOnePrice'");
    view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
    target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhone = finder.castView(view, R.id.tv_phone, "field 'mTvPhone'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_take_price_tip, "field 'mTvTakeTip'");
    target.mTvTakeTip = finder.castView(view, R.id.tv_take_price_tip, "field 'mTvTakeTip'");
    // The field keeps its odd name as it stands; the description string must match it so error
    // messages name the right field.
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'et_beizhu'");
    target.et_beizhu = finder.castView(view, R.id.et_beizhu, "field 'et_beizhu'");
    // One lookup serves both the field binding and the click binding, which is why the description
    // mentions the field and btnClick together. The listener goes on the uncast view, which is the
    // same object stored in the field.
    view = finder.findRequiredView(source, R.id.rl_change_address, "field 'mRlChangeAddress' and method 'btnClick'");
    target.mRlChangeAddress = finder.castView(view, R.id.rl_change_address, "field 'mRlChangeAddress'");
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread re-enables it, so a quick double tap reaches btnClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.sb_number, "field 'sbNumber'");
    target.sbNumber = finder.castView(view, R.id.sb_number, "field 'sbNumber'");
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'");
    target.rlTip = finder.castView(view, R.id.rl_tip, "field 'rlTip'");
    view = finder.findRequiredView(source, R.id.tv_tal_price_tip, "field 'tvTalPriceTip'");
    target.tvTalPriceTip = finder.castView(view, R.id.tv_tal_price_tip, "field 'tvTalPriceTip'");
    view = finder.findRequiredView(source, R.id.tv_phone_tip, "field 'tvPhoneTip'");
    target.tvPhoneTip = finder.castView(view, R.id.tv_phone_tip, "field 'tvPhoneTip'");
    // vTip is declared as a plain View, so the found view is stored directly without castView.
    view = finder.findRequiredView(source, R.id.v_tip, "field 'vTip'");
    target.vTip = view;
    view = finder.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone' and method 'btnClick'");
    target.rlChangePhone = finder.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_address_tip, "field 'tvAddressTip'");
    target.tvAddressTip = finder.castView(view, R.id.tv_address_tip, "field 'tvAddressTip'");
    // vAddressTip is also a plain View and skips the cast.
    view = finder.findRequiredView(source, R.id.v_address_tip, "field 'vAddressTip'");
    target.vAddressTip = view;
    view = finder.findRequiredView(source, R.id.tv_beizhu_tip, "field 'tvBeizhuTip'");
    target.tvBeizhuTip = finder.castView(view, R.id.tv_beizhu_tip, "field 'tvBeizhuTip'");
    view = finder.findRequiredView(source, R.id.rl_beizhu, "field 'rlBeizhu'");
    target.rlBeizhu = finder.castView(view, R.id.rl_beizhu, "field 'rlBeizhu'");
    // The commit button gets the same debounced forwarding, which keeps one tap from starting two
    // order requests.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
  }

  /**
   * Only the activity's references are cleared; the click listeners set in bind stay attached to
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvShopName = null;
    target.mTvGoodOnePrice = null;
    target.mTvTakePrice = null;
    target.mTvTotalPrice = null;
    target.mTvPhone = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvTakeTip = null;
    target.et_beizhu = null;
    target.mRlChangeAddress = null;
    target.sbNumber = null;
    target.rlTip = null;
    target.tvTalPriceTip = null;
    target.tvPhoneTip = null;
    target.vTip = null;
    target.rlChangePhone = null;
    target.tvAddressTip = null;
    target.vAddressTip = null;
    target.tvBeizhuTip = null;
    target.rlBeizhu = null;
    target.tvCommit = null;
    target.tvCouponPrice = null;
  }
}
