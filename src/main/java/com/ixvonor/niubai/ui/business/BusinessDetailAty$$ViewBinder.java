/*
 * Wires BusinessDetailAty's annotated views to the activity. bind looks up each required id in the
 * source, casts the view into the activity field of the same name, and attaches debounced click
 * listeners. All those listeners call the activity's single btnClick, which tells the views apart
 * by id. unbind only clears the stored field references. The activity reaches this class through
 * ButterKnife.bind(this) in onCreate.
 */
package com.ixvonor.niubai.ui.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.peldevan.android.frame.view.scrollview.NotifyingScrollView;
import com.ixvonor.niubai.ui.R;

/**
 * The bound type is T extends BusinessDetailAty so bind and unbind can assign the activity's
 * package-visible fields directly, which is why those fields cannot be private.
 */
public class BusinessDetailAty$$ViewBinder<T extends BusinessDetailAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, which throws with the quoted description if the id is
   * absent from the inflated layout. Every id below must therefore exist in
   * business_detail_layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is a find-then-cast pair; castView throws if the widget in the layout is not the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.vp_ic, "field 'mVpIc'");
    target.mVpIc = finder.castView(view, R.id.vp_ic, "field 'mVpIc'");
    view = finder.findRequiredView(source, R.id.lv_youhui, "field 'mLvYouhui'");
    target.mLvYouhui = finder.castView(view, R.id.lv_youhui, "field 'mLvYouhui'");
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
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_pic_number, "field 'mTvPicNumber'");
    target.mTvPicNumber = finder.castView(view, R.id.tv_pic_number, "field 'mTvPicNumber'");
    // iv_like is the only view that is both stored in a field and given a click handler, so the
    // listener goes on the same view right after the cast.
    view = finder.findRequiredView(source, R.id.iv_like, "field 'mIvLike' and method 'btnClick'");
    target.mIvLike = finder.castView(view, R.id.iv_like, "field 'mIvLike'");
    // The debouncing listener drops rapid repeat taps, so btnClick is not run twice for one burst
    // of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tab, "field 'mLlTab'");
    target.mLlTab = finder.castView(view, R.id.ll_tab, "field 'mLlTab'");
    // From here on the ids only get click handlers and no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.rl_into_business, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_buy, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seach, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_take_out, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_more, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Nulls just the twelve fields set in bind; the click listeners stay on their views and still
   * hold the target.
   */
  @Override public void unbind(T target) {
    target.mVpIc = null;
    target.mLvYouhui = null;
    target.mSvBusiness = null;
    target.iv_alpha = null;
    target.mTvName = null;
    target.mRbPinfen = null;
    target.mTvPinfen = null;
    target.mTvDistance = null;
    target.mTvAddress = null;
    target.mTvPicNumber = null;
    target.mIvLike = null;
    target.mLlTab = null;
  }
}
