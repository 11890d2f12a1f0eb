/*
 * Connects the circle details screen's layout views to its fields and sends the add-or-edit
 * button's clicks to that screen's btnClick. bind looks up each view by id in the source, casts it
 * to the field's type and stores it on the target. unbind clears the same eight fields. The quoted
 * description passed with each lookup names the field, or field and method, and ButterKnife uses
 * it in the error it raises when a required view is missing or has the wrong type.
 */
package com.ixvonor.niubai.ui.circle;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FButton;

public class CircleDetailsAty$$ViewBinder<T extends CircleDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circle_gridview, "field 'circleGridview'");
    target.circleGridview = finder.castView(view, R.id.circle_gridview, "field 'circleGridview'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_circle_sn, "field 'tvCircleSn'");
    target.tvCircleSn = finder.castView(view, R.id.tv_circle_sn, "field 'tvCircleSn'");
    view = finder.findRequiredView(source, R.id.tv_vip_permission, "field 'tvVipPermission'");
    target.tvVipPermission = finder.castView(view, R.id.tv_vip_permission, "field 'tvVipPermission'");
    view = finder.findRequiredView(source, R.id.tv_circle_intorduction, "field 'tvCircleIntorduction'");
    target.tvCircleIntorduction = finder.castView(view, R.id.tv_circle_intorduction, "field 'tvCircleIntorduction'");
    view = finder.findRequiredView(source, R.id.tv_circle_num, "field 'tvCircleNum'");
    target.tvCircleNum = finder.castView(view, R.id.tv_circle_num, "field 'tvCircleNum'");
    // This view feeds both a field and a click handler, so its description names both.
    view = finder.findRequiredView(source, R.id.fbtn_add_or_edit, "field 'fbtnAddOrEdit' and method 'btnClick'");
    target.fbtnAddOrEdit = finder.castView(view, R.id.fbtn_add_or_edit, "field 'fbtnAddOrEdit'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap sends only
    // one join or leave request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears exactly the eight fields set in bind. The click listener stays attached to the view
   * itself.
   */
  @Override public void unbind(T target) {
    target.circleGridview = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvCircleSn = null;
    target.tvVipPermission = null;
    target.tvCircleIntorduction = null;
    target.tvCircleNum = null;
    target.fbtnAddOrEdit = null;
  }
}
