/*
 * Fills the fields of SnatchDetailsAty's header ViewHolder from the inflated header view: banner,
 * status, goods name, total and remaining counts, progress bar and details link. The ViewHolder
 * constructor triggers bind with that view as source, and unbind clears the fields again.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvonor.niubai.ui.R;

public class SnatchDetailsAty$ViewHolder$$ViewBinder<T extends SnatchDetailsAty.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the header view, not the activity, so ids are looked up inside the header only;
   * a header layout lacking any of these ids makes bind throw.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = (TextView) finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_all_number, "field 'tvAllNumber'");
    target.tvAllNumber = (TextView) finder.castView(view, R.id.tv_all_number, "field 'tvAllNumber'");
    view = finder.findRequiredView(source, R.id.tv_surplus_number, "field 'tvSurplusNumber'");
    target.tvSurplusNumber = (TextView) finder.castView(view, R.id.tv_surplus_number, "field 'tvSurplusNumber'");
    view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progressBar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_look_details, "field 'tvLookDetails'");
    // No listener is attached here; the details link gets its click handler from the activity
    // after binding.
    target.tvLookDetails = (TextView) finder.castView(view, R.id.tv_look_details, "field 'tvLookDetails'");
  }

  /**
   * Clearing the fields detaches nothing from the views themselves.
   */
  @Override public void unbind(T target) {
    target.convenientBanner = null;
    target.tvStatus = null;
    target.tvGoodName = null;
    target.tvAllNumber = null;
    target.tvSurplusNumber = null;
    target.progressBar = null;
    target.tvLookDetails = null;
  }
}
