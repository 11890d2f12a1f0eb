/*
 * Binds the views of SettingAty: each required view is looked up by id and, where SettingAty has a
 * field for it, cast into that field. Clickable views get a debounced listener that forwards to
 * target.btnClick, so every tap on the settings screen ends up in one method that switches on the
 * view id. bind must run before SettingAty touches its fields. unbind clears only the four stored
 * field references.
 */
package com.ixvonor.niubai.ui.setting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FButton;

public class SettingAty$$ViewBinder<T extends SettingAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the inflated
    // layout, so removing one of these ids from the layout breaks binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.view_tuijian, "field 'viewTuijian'");
    target.viewTuijian = view;
    view = finder.findRequiredView(source, R.id.linerly_tuijian, "field 'linerlyTuijian' and method 'btnClick'");
    target.linerlyTuijian = finder.castView(view, R.id.linerly_tuijian, "field 'linerlyTuijian'");
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double tap
    // normally runs btnClick only once and opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toggle_btn, "field 'toggleBtn'");
    target.toggleBtn = finder.castView(view, R.id.toggle_btn, "field 'toggleBtn'");
    view = finder.findRequiredView(source, R.id.fbtn_out_login, "field 'fbtnOutLogin' and method 'btnClick'");
    target.fbtnOutLogin = finder.castView(view, R.id.fbtn_out_login, "field 'fbtnOutLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    // From here on the views get no field and exist only to route clicks, so each id only has to
    // match a case in btnClick.
    view = finder.findRequiredView(source, R.id.btn_about_me, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_faceback, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_reset_pwd, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_user_agreement, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_questtion, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_check_update, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views and still refer
   * to target until the views are released.
   */
  @Override public void unbind(T target) {
    target.viewTuijian = null;
    target.linerlyTuijian = null;
    target.toggleBtn = null;
    target.fbtnOutLogin = null;
  }
}
