package com.ixvonor.niubai.ui.index.hotel;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.ui.R;

/**
 * Binds each annotated field and click handler to its view. Every view is required, so a layout
 * missing any id fails at bind time.
 */
public class IndexHotelDatialAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.hotel.IndexHotelDatialAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_reserve, "field 'mLvReserve'");
    target.mLvReserve = finder.castView(view, R.id.lv_reserve, "field 'mLvReserve'");
    view = finder.findRequiredView(source, R.id.cb_hotel, "field 'mCbHotel'");
    target.mCbHotel = finder.castView(view, R.id.cb_hotel, "field 'mCbHotel'");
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
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mTvNumber'");
    target.mTvNumber = finder.castView(view, R.id.tv_number, "field 'mTvNumber'");
    view = finder.findRequiredView(source, R.id.tv_pic_number, "field 'mTvPicNumber'");
    target.mTvPicNumber = finder.castView(view, R.id.tv_pic_number, "field 'mTvPicNumber'");
    // tv_look_more is both a bound field and a btnClick target.
    view = finder.findRequiredView(source, R.id.tv_look_more, "field 'mTvLookMore' and method 'btnClick'");
    target.mTvLookMore = finder.castView(view, R.id.tv_look_more, "field 'mTvLookMore'");
    // A debouncing listener drops a second tap that comes in while the first is still being
    // handled. A double tap does not call btnClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.btnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_hotel_number, "field 'mTvHaveNumber'");
    target.mTvHaveNumber = finder.castView(view, R.id.tv_hotel_number, "field 'mTvHaveNumber'");
    // These three ids only get click handlers and are not stored on the target.
    view = finder.findRequiredView(source, R.id.iv_phone, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.btnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_buy, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.btnClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_choose_time, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.btnClick(view);
        }
      });
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mLvReserve = null;
    target.mCbHotel = null;
    target.mTvName = null;
    target.mRbPinfen = null;
    target.mTvPinfen = null;
    target.mTvDistance = null;
    target.mTvAddress = null;
    target.mTvNumber = null;
    target.mTvPicNumber = null;
    target.mTvLookMore = null;
    target.mTvHaveNumber = null;
  }
}
