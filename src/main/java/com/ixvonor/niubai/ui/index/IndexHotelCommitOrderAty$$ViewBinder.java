/*
 * Wires the order-form activity's fields to views in the source by id. findRequiredView fails on
 * any id the layout lacks, and castView converts each view to its field's type. The two time rows
 * and the commit button also send their clicks to target.btnClick, which switches on the clicked
 * view's id. unbind then clears every bound field so the target stops holding the views.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.InputNumberButton;

public class IndexHotelCommitOrderAty$$ViewBinder<T extends IndexHotelCommitOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mTvShopName'");
    target.mTvShopName = finder.castView(view, R.id.tv_shop_name, "field 'mTvShopName'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.rl_choose_time, "field 'mRlChooseTime' and method 'btnClick'");
    target.mRlChooseTime = finder.castView(view, R.id.rl_choose_time, "field 'mRlChooseTime'");
    // DebouncingOnClickListener drops further taps until the main thread re-enables it, so a fast
    // double tap on this row opens the date screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_zhongdian, "field 'mTvTimeZhongdian'");
    target.mTvTimeZhongdian = finder.castView(view, R.id.tv_time_zhongdian, "field 'mTvTimeZhongdian'");
    view = finder.findRequiredView(source, R.id.rl_choose_time_zhongdian, "field 'mRlChooseTimeZhongdian' and method 'btnClick'");
    target.mRlChooseTimeZhongdian = finder.castView(view, R.id.rl_choose_time_zhongdian, "field 'mRlChooseTimeZhongdian'");
    // This row opens the single-day picker and goes through the same debounced path into btnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_one_price, "field 'mTvOnePrice'");
    target.mTvOnePrice = finder.castView(view, R.id.tv_one_price, "field 'mTvOnePrice'");
    // Note field whose trimmed text the activity sends along with the order.
    view = finder.findRequiredView(source, R.id.et_beizhu, "field 'et_beizhu'");
    target.et_beizhu = finder.castView(view, R.id.et_beizhu, "field 'et_beizhu'");
    // The quantity stepper is bound as a plain field; the activity attaches its number listener in
    // initListener.
    view = finder.findRequiredView(source, R.id.sb_number, "field 'sbNumber'");
    target.sbNumber = finder.castView(view, R.id.sb_number, "field 'sbNumber'");
    view = finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'");
    target.rlTip = finder.castView(view, R.id.rl_tip, "field 'rlTip'");
    view = finder.findRequiredView(source, R.id.tv_tal_price_tip, "field 'tvTalPriceTip'");
    target.tvTalPriceTip = finder.castView(view, R.id.tv_tal_price_tip, "field 'tvTalPriceTip'");
    view = finder.findRequiredView(source, R.id.tv_beizhu_tip, "field 'tvBeizhuTip'");
    target.tvBeizhuTip = finder.castView(view, R.id.tv_beizhu_tip, "field 'tvBeizhuTip'");
    view = finder.findRequiredView(source, R.id.rl_beizhu, "field 'rlBeizhu'");
    target.rlBeizhu = finder.castView(view, R.id.rl_beizhu, "field 'rlBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'btnClick'");
    target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
    // With the same debounce, a quick double tap on commit reaches btnClick once, so the order
    // request is not sent twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Each field set in bind is nulled here, so none of the views stays reachable through the
   * activity after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mTvShopName = null;
    target.mTvNumber = null;
    target.mTvTime = null;
    target.mTvTotalPrice = null;
    target.mRlChooseTime = null;
    target.mTvTimeZhongdian = null;
    target.mRlChooseTimeZhongdian = null;
    target.mTvOnePrice = null;
    target.et_beizhu = null;
    target.sbNumber = null;
    target.rlTip = null;
    target.tvTalPriceTip = null;
    target.tvBeizhuTip = null;
    target.rlBeizhu = null;
    target.tvCommit = null;
  }
}
