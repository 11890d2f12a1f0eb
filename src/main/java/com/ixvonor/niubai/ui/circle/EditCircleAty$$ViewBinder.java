/*
 * Binds the edit-circle screen's views to an EditCircleAty. bind finds the head image, the name
 * field, the introduction field and the confirm button by id and stores each one in the target's
 * field. Clicks on the head image and on the confirm button both go to the target's btnClick,
 * through ButterKnife's debouncing listener, which drops rapid repeat clicks. unbind clears the
 * four fields.
 */
package com.ixvonor.niubai.ui.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class EditCircleAty$$ViewBinder<T extends com.ixvonor.niubai.ui.circle.EditCircleAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field or method in that error message.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'btnClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.btnClick(p0);
      }
      
    });

    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");

    view = finder.findRequiredView(source, R.id.eidt_introduction, "field 'editIntroduction'");
    target.editIntroduction = finder.castView(view, R.id.eidt_introduction, "field 'editIntroduction'");

    view = finder.findRequiredView(source, R.id.fbtn_confirm, "field 'fbtnConfirm' and method 'btnClick'");
    target.fbtnConfirm = finder.castView(view, R.id.fbtn_confirm, "field 'fbtnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.btnClick(p0);
      }
       
    });
  }
  
  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imgvHead = null;
    target.editName = null;
    target.editIntroduction = null;
    target.fbtnConfirm = null;
  }
}
