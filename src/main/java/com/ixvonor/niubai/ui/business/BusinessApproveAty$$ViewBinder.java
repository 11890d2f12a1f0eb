/*
 * Binds the approval screen's views to the fields of a BusinessApproveAty and routes clicks on its
 * three picture views to the screen's btnClick. bind looks each view up by id in the given source,
 * casts it to the field's type and assigns it, and attaches a click listener to the pictures only.
 * unbind clears the same six fields so the screen stops holding the views.
 */
package com.ixvonor.niubai.ui.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixvonor.niubai.ui.R;

public class BusinessApproveAty$$ViewBinder<T extends BusinessApproveAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null when the id is absent from the layout; the
    // quoted text names the field or method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'mIvHead'");
    target.mIvHead = finder.castView(view, R.id.iv_head, "field 'mIvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mTvMessage'");
    target.mTvMessage = finder.castView(view, R.id.tv_message, "field 'mTvMessage'");
    view = finder.findRequiredView(source, R.id.iv_pic_01, "field 'mIvPic01' and method 'btnClick'");
    target.mIvPic01 = finder.castView(view, R.id.iv_pic_01, "field 'mIvPic01'");
    // ButterKnife's debouncing listener drops further clicks posted in the same frame, so a quick
    // double tap on one picture calls btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_02, "field 'mIvPic02' and method 'btnClick'");
    target.mIvPic02 = finder.castView(view, R.id.iv_pic_02, "field 'mIvPic02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pic_03, "field 'mIvPic03' and method 'btnClick'");
    target.mIvPic03 = finder.castView(view, R.id.iv_pic_03, "field 'mIvPic03'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.btnClick(clicked);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvMessage = null;
    target.mIvPic01 = null;
    target.mIvPic02 = null;
    target.mIvPic03 = null;
  }
}
