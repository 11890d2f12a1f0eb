/*
 * Binds the six view fields of a UnitaryIndexAty from a root view and sets them to null on unbind.
 * The three fbtn views are each also given a click listener that forwards to the activity's
 * btnClick, matching its @OnClick list.
 */
package com.ixvonor.niubai.ui.snatch;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.NoticeView;

public class UnitaryIndexAty$$ViewBinder<T extends UnitaryIndexAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_view, "field 'noticeView'");
    target.noticeView = finder.castView(view, R.id.notice_view, "field 'noticeView'");
    // The id is looked up once, then used both for the field and for attaching the listener to the
    // same view.
    view = finder.findRequiredView(source, R.id.fbtn_share, "field 'fbtnShare' and method 'btnClick'");
    target.fbtnShare = finder.castView(view, R.id.fbtn_share, "field 'fbtnShare'");
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread has
    // processed the current one. A fast double tap therefore calls btnClick once and does not open
    // two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_participation, "field 'fbtnParticipation' and method 'btnClick'");
    target.fbtnParticipation = finder.castView(view, R.id.fbtn_participation, "field 'fbtnParticipation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fbtn_histyory, "field 'fbtnHistyory' and method 'btnClick'");
    target.fbtnHistyory = finder.castView(view, R.id.fbtn_histyory, "field 'fbtnHistyory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, and each still holds a
   * reference to the target.
   */
  @Override public void unbind(T target) {
    target.noticeView = null;
    target.fbtnShare = null;
    target.fbtnParticipation = null;
    target.fbtnHistyory = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
