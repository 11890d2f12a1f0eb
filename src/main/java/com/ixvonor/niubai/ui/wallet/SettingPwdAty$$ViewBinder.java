/*
 * Connects a SettingPwdAty to its inflated layout. bind looks up each view by resource id, casts
 * it into the matching field on the target, and routes clicks on the three question pickers and
 * the confirm button to target.btnClick. unbind clears the seven view fields so the activity stops
 * holding them, but the click listeners set in bind stay on the views.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ixvonor.niubai.ui.R;

public class SettingPwdAty$$ViewBinder<T extends SettingPwdAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.pswView, "field 'pswView'");
    target.pswView = finder.castView(view, R.id.pswView, "field 'pswView'");
    view = finder.findRequiredView(source, R.id.tv_question_one, "field 'tvQuestionOne'");
    target.tvQuestionOne = finder.castView(view, R.id.tv_question_one, "field 'tvQuestionOne'");
    view = finder.findRequiredView(source, R.id.edit_one, "field 'editOne'");
    target.editOne = finder.castView(view, R.id.edit_one, "field 'editOne'");
    view = finder.findRequiredView(source, R.id.tv_question_two, "field 'tvQuestionTwo'");
    target.tvQuestionTwo = finder.castView(view, R.id.tv_question_two, "field 'tvQuestionTwo'");
    view = finder.findRequiredView(source, R.id.edit_two, "field 'editTwo'");
    target.editTwo = finder.castView(view, R.id.edit_two, "field 'editTwo'");
    view = finder.findRequiredView(source, R.id.tv_question_three, "field 'tvQuestionThree'");
    target.tvQuestionThree = finder.castView(view, R.id.tv_question_three, "field 'tvQuestionThree'");
    view = finder.findRequiredView(source, R.id.edit_three, "field 'editThree'");
    target.editThree = finder.castView(view, R.id.edit_three, "field 'editThree'");
    // The three pickers and the confirm button share one handler, and btnClick tells them apart by
    // the clicked view's id.
    view = finder.findRequiredView(source, R.id.imgv_one, "method 'btnClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // does not open two dialogs or send twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_two, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_three, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.pswView = null;
    target.tvQuestionOne = null;
    target.editOne = null;
    target.tvQuestionTwo = null;
    target.editTwo = null;
    target.tvQuestionThree = null;
    target.editThree = null;
  }
}
