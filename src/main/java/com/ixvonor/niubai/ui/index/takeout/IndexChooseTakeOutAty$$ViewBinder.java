/*
 * Connects the activity's fields to the views in its layout and routes taps on the commit button
 * to the activity's btnClick. bind looks up each required view by id, casts it to the field's
 * type, and stores it on the target. The commit view also gets a debouncing click listener. unbind
 * sets every bound field back to null.
 */
package com.ixvonor.niubai.ui.index.takeout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexChooseTakeOutAty$$ViewBinder<T extends IndexChooseTakeOutAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the given description when the id is
    // missing, so a layout without any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.lv_Left, "field 'lv_Left'");
    target.lv_Left = finder.castView(view, R.id.lv_Left, "field 'lv_Left'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lv_right'");
    target.lv_right = finder.castView(view, R.id.lv_right, "field 'lv_right'");
    view = finder.findRequiredView(source, R.id.lv_right_on_sort, "field 'mRight_no_sort'");
    target.mRight_no_sort = finder.castView(view, R.id.lv_right_on_sort, "field 'mRight_no_sort'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.iv_car, "field 'mIvCar'");
    target.mIvCar = finder.castView(view, R.id.iv_car, "field 'mIvCar'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mTvOldPrice'");
    target.mTvOldPrice = finder.castView(view, R.id.tv_old_price, "field 'mTvOldPrice'");
    // The same view is used twice: first cast into mTvCommit, then given the listener. This is why
    // its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.tv_commit, "field 'mTvCommit' and method 'btnClick'");
    target.mTvCommit = finder.castView(view, R.id.tv_commit, "field 'mTvCommit'");
    // DebouncingOnClickListener lets through only one click within ButterKnife's short debounce
    // window, so a quick double tap on commit does not call btnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
  }

  /**
   * Clears the same nine fields that bind sets, so the activity stops holding its views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.lv_Left = null;
    target.lv_right = null;
    target.mRight_no_sort = null;
    target.mTvMessage = null;
    target.mIvCar = null;
    target.mTvPrice = null;
    target.mTvOldPrice = null;
    target.mTvCommit = null;
    target.mTvNumber = null;
  }
}
