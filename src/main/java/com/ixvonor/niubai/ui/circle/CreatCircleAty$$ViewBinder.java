/*
 * Connects the create-circle screen's avatar and two text fields to its fields, and sends clicks
 * on the avatar and on the confirm button to btnClick. The confirm button is looked up only to
 * attach its listener and is not stored in a field. unbind clears the three stored fields.
 */
package com.ixvonor.niubai.ui.circle;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ixvonor.niubai.ui.R;

public class CreatCircleAty$$ViewBinder<T extends CreatCircleAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The avatar is both a field and a click source, so its description names the field and the
    // method.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'btnClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.eidt_introduction, "field 'editIntroduction'");
    target.editIntroduction = finder.castView(view, R.id.eidt_introduction, "field 'editIntroduction'");
    // The confirm button gets a listener only. Its description names just the method.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Clears only the three fields. The confirm button was never stored in one.
   */
  @Override public void unbind(T target) {
    target.imgvHead = null;
    target.editName = null;
    target.editIntroduction = null;
  }
}
