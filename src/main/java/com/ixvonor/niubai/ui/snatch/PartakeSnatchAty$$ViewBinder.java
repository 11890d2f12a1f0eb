/*
 * Connects the views of a PartakeSnatchAty layout to the activity's fields and its click handler.
 * bind looks up each view by id in the source and casts it into the matching target field. For the
 * four payment rows and the confirm button, it also installs a listener that forwards clicks to
 * btnClick. unbind clears the same thirteen fields so the activity stops holding those views.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class PartakeSnatchAty$$ViewBinder<T extends PartakeSnatchAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is absent from the source, the finder fails with the quoted
   * description naming the field. A layout change therefore has to keep these ids and the
   * activity's fields in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_good_name, "field 'tvGoodName'");
    target.tvGoodName = finder.castView(view, R.id.tv_good_name, "field 'tvGoodName'");
    view = finder.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice'");
    target.tvUnitPrice = finder.castView(view, R.id.tv_unit_price, "field 'tvUnitPrice'");
    view = finder.findRequiredView(source, R.id.tv_my_niubi, "field 'tvMyNiubi'");
    target.tvMyNiubi = finder.castView(view, R.id.tv_my_niubi, "field 'tvMyNiubi'");
    view = finder.findRequiredView(source, R.id.iv_niubi, "field 'ivNiubi'");
    target.ivNiubi = finder.castView(view, R.id.iv_niubi, "field 'ivNiubi'");
    // This row is both a field and a click target, which is why its description names the field
    // and the method.
    view = finder.findRequiredView(source, R.id.ll_niubi, "field 'llNiubi' and method 'btnClick'");
    target.llNiubi = finder.castView(view, R.id.ll_niubi, "field 'llNiubi'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_weixing, "field 'ivWeixing'");
    target.ivWeixing = finder.castView(view, R.id.iv_weixing, "field 'ivWeixing'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'btnClick'");
    target.llWeixin = finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb'");
    target.ivZfb = finder.castView(view, R.id.iv_zfb, "field 'ivZfb'");
    view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'btnClick'");
    target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_yue, "field 'ivYue'");
    target.ivYue = finder.castView(view, R.id.iv_yue, "field 'ivYue'");
    view = finder.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'btnClick'");
    target.llYue = finder.castView(view, R.id.ll_yue, "field 'llYue'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    // castView takes its result type from the target field, so this view must be an
    // InputNumberButton in the layout.
    view = finder.findRequiredView(source, R.id.numberbtn, "field 'numberbtn'");
    target.numberbtn = finder.castView(view, R.id.numberbtn, "field 'numberbtn'");
    // The confirm button is only wired for clicks and gets no field, so the activity cannot reach
    // the view itself.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.btnClick(view);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvGoodName = null;
    target.tvUnitPrice = null;
    target.tvMyNiubi = null;
    target.ivNiubi = null;
    target.llNiubi = null;
    target.ivWeixing = null;
    target.llWeixin = null;
    target.ivZfb = null;
    target.llZfb = null;
    target.ivYue = null;
    target.llYue = null;
    target.tvPayMoney = null;
    target.numberbtn = null;
  }
}
