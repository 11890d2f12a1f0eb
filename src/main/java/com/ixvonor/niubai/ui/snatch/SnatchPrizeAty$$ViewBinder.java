/*
 * Connects SnatchPrizeAty's banner, text fields and web view to its layout and sends
 * confirm-button clicks to btnClick. The confirm button is looked up only to attach the listener;
 * no field holds it.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixvonor.niubai.ui.R;

public class SnatchPrizeAty$$ViewBinder<T extends SnatchPrizeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with its description if the id is missing or the view has another type,
    // so bind fails before the activity uses any field.
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = (ConvenientBanner) finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = (TextView) finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_get_address, "field 'tvGetAddress'");
    target.tvGetAddress = (TextView) finder.castView(view, R.id.tv_get_address, "field 'tvGetAddress'");
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'tvGetTime'");
    target.tvGetTime = (TextView) finder.castView(view, R.id.tv_get_time, "field 'tvGetTime'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (WebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    // Debounced so quick repeated taps do not each call btnClick, where an accepted tap can send a
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the five fields are cleared; the button keeps its listener.
    target.convenientBanner = null;
    target.tvGoodName = null;
    target.tvGetAddress = null;
    target.tvGetTime = null;
    target.webview = null;
  }
}
