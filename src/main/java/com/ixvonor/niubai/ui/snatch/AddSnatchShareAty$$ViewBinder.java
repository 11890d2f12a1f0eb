/*
 * Binds the content EditText and the picture GridView of AddSnatchShareAty. Clicks on the commit
 * view go to target.btnClick through a debounced listener, so a fast double tap normally submits
 * once. unbind nulls the two fields but leaves the listener on the commit view.
 */
package com.ixvonor.niubai.ui.snatch;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class AddSnatchShareAty$$ViewBinder<T extends AddSnatchShareAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.gv_pic, "field 'mGvPic'");
    target.mGvPic = finder.castView(view, R.id.gv_pic, "field 'mGvPic'");
    view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.mGvPic = null;
  }
}
