/*
 * Binds the order-commit activity's views by resource id and wires up their clicks. bind looks up
 * each required view in source, casts it into one of nine fields on the target, and gives seven
 * views a debouncing listener. Every one of those listeners forwards to the target's single
 * btnClick, which then dispatches by view id. unbind clears the same nine fields so the activity
 * drops its view references.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexTakeOutOrderAty$$ViewBinder<T extends IndexTakeOutOrderAty> implements ButterKnife.ViewBinder<T> {
  /**
   * The description strings passed to findRequiredView and castView only feed ButterKnife's error
   * messages. A layout lacking any of these ids makes binding throw rather than leave a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_order_list, "field 'mLvOrderList'");
    target.mLvOrderList = finder.castView(view, R.id.lv_order_list, "field 'mLvOrderList'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'mTvBeizhu'");
    target.mTvBeizhu = finder.castView(view, R.id.tv_beizhu, "field 'mTvBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'mTvGoodName'");
    target.mTvGoodName = finder.castView(view, R.id.tv_good_name, "field 'mTvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_take_price, "field 'mTvTakePrice'");
    target.mTvTakePrice = finder.castView(view, R.id.tv_take_price, "field 'mTvTakePrice'");
    // rl_change_meaage and choose_address are both stored in fields and clickable, so their lookup
    // descriptions name both the field and the method.
    view = finder.findRequiredView(source, R.id.rl_change_meaage, "field 'mRlChangeMeaage' and method 'btnClick'");
    target.mRlChangeMeaage = finder.castView(view, R.id.rl_change_meaage, "field 'mRlChangeMeaage'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run on the main thread, which blocks rapid duplicate taps across all these views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.choose_address, "field 'mChooseAddress' and method 'btnClick'");
    target.mChooseAddress = finder.castView(view, R.id.choose_address, "field 'mChooseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // From here the views are only click sources: the activity keeps no field for tv_commit,
    // rl_pay_type, rl_beizhu, rl_time or rl_finish.
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pay_type, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_beizhu, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_time, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_finish, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the fields set in bind; the click listeners attached there are not removed.
   */
  @Override public void unbind(T target) {
    target.mLvOrderList = null;
    target.mTvTime = null;
    target.mTvBeizhu = null;
    target.mTvMessage = null;
    target.mTvAddress = null;
    target.mTvGoodName = null;
    target.mTvTakePrice = null;
    target.mRlChangeMeaage = null;
    target.mChooseAddress = null;
  }
}
