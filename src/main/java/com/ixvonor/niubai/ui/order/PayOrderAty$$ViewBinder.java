/*
 * Connects PayOrderAty's views and click handlers to the inflated layout. bind looks up each
 * required view by id in source, casts it into the target field of the same name, and puts a
 * debouncing click listener on four views that all forward to target.btnClick. unbind clears only
 * the five view fields, so it must not run while those fields are still read. The click listeners
 * stay on the views after unbind.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class PayOrderAty$$ViewBinder<T extends PayOrderAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pay_tv_ordertype, "field 'tvOrdertype'");
    target.tvOrdertype = finder.castView(view, R.id.pay_tv_ordertype, "field 'tvOrdertype'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mTvPrice'");
    target.mTvPrice = finder.castView(view, R.id.tv_price, "field 'mTvPrice'");
    view = finder.findRequiredView(source, R.id.iv_weixing, "field 'mIvWeixing'");
    target.mIvWeixing = finder.castView(view, R.id.iv_weixing, "field 'mIvWeixing'");
    view = finder.findRequiredView(source, R.id.iv_yue, "field 'mIvYue'");
    target.mIvYue = finder.castView(view, R.id.iv_yue, "field 'mIvYue'");
    view = finder.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb'");
    target.ivZfb = finder.castView(view, R.id.iv_zfb, "field 'ivZfb'");
    // The submit button and the three payment rows share one handler; btnClick tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_weixin, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_yue, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zfb, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvOrdertype = null;
    target.mTvPrice = null;
    target.mIvWeixing = null;
    target.mIvYue = null;
    target.ivZfb = null;
  }
}
