/*
 * Binds the business evaluation screen's views from a layout source onto the target activity's
 * fields and routes clicks on two image views to its btnClick method. Each lookup uses
 * findRequiredView, so a layout lacking any of these ids fails in bind rather than leaving a null
 * field. unbind clears only the four field references.
 */
package com.ixvonor.niubai.ui.business;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldevan.android.frame.view.gradview.GridViewForScrolview;
import com.ixvonor.niubai.ui.R;

public class BusinessEvaluateAty$$ViewBinder<T extends BusinessEvaluateAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gv_photo_list, "field 'mGvPhotoList'");
    target.mGvPhotoList = finder.castView(view, R.id.gv_photo_list, "field 'mGvPhotoList'");
    view = finder.findRequiredView(source, R.id.rb_fuwu_pinfen, "field 'mRbFuwuPinfen'");
    target.mRbFuwuPinfen = finder.castView(view, R.id.rb_fuwu_pinfen, "field 'mRbFuwuPinfen'");
    view = finder.findRequiredView(source, R.id.rb_caipin_pinfen, "field 'mRbCaipinPinfen'");
    target.mRbCaipinPinfen = finder.castView(view, R.id.rb_caipin_pinfen, "field 'mRbCaipinPinfen'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'mEtMessage'");
    target.mEtMessage = finder.castView(view, R.id.et_message, "field 'mEtMessage'");
    // The add and delete views share one handler; btnClick tells them apart by switching on the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.iv_add, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears the field references so the target no longer holds these views, while the click
   * listeners set in bind stay attached to them.
   */
  @Override public void unbind(T target) {
    target.mGvPhotoList = null;
    target.mRbFuwuPinfen = null;
    target.mRbCaipinPinfen = null;
    target.mEtMessage = null;
  }
}
