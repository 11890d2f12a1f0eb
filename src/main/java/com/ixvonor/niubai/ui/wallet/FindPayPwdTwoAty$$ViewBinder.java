/*
 * Binds the second recovery screen: bind finds the title, the three question labels and the three
 * answer fields by id and stores them on the target. It then attaches a debouncing click listener
 * to each of the three question pickers and to the confirm button, and all four forward to the
 * single btnClick method, which tells them apart by view id. unbind nulls only the seven fields,
 * since the four clickable views are never stored.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class FindPayPwdTwoAty$$ViewBinder<T extends FindPayPwdTwoAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.find_tv_title, "field 'tvTitle'");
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
    // The three picker views are required lookups, so a layout without any of them fails while
    // binding rather than later on a click.
    view = finder.findRequiredView(source, R.id.imgv_one, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_two, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_three, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The confirm button shares btnClick with the pickers, so the target's switch on the view id
    // decides whether a question dialog opens or the answers are sent.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvQuestionOne = null;
    target.editOne = null;
    target.tvQuestionTwo = null;
    target.editTwo = null;
    target.tvQuestionThree = null;
    target.editThree = null;
  }
}
