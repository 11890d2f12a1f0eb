/*
 * Wires the third recovery screen to its layout: bind looks up the title text and the two grid
 * password views by id and casts each into the target's field. It then routes clicks on the
 * confirm button through a debouncing listener to the target's btnClick, and unbind clears the
 * three view fields afterwards.
 */
package com.ixvonor.niubai.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.jungly.gridpasswordview.GridPasswordView;
import com.ixvonor.niubai.ui.R;

public class FindPayPwdThreety$$ViewBinder<T extends FindPayPwdThreety> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.find_tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.pswView_pwd, "field 'pswViewPwd'");
    target.pswViewPwd = finder.castView(view, R.id.pswView_pwd, "field 'pswViewPwd'");
    view = finder.findRequiredView(source, R.id.pswView_repwd, "field 'pswViewRepwd'");
    target.pswViewRepwd = finder.castView(view, R.id.pswView_repwd, "field 'pswViewRepwd'");
    // The confirm button is looked up only to attach the listener, so no field holds it and unbind
    // has nothing to clear for it.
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
    target.pswViewPwd = null;
    target.pswViewRepwd = null;
  }
}
