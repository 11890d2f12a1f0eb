/*
 * Connects PrizeMangeAty's fields and click handler to views in the given source. bind finds each
 * required id through the finder, casts it to the field's type and stores it on the target, and
 * unbind sets those six fields back to null. Any id absent from the layout makes findRequiredView
 * fail, naming the field or method from the quoted description.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class PrizeMangeAty$$ViewBinder<T extends PrizeMangeAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The scan view is looked up once and used twice: it is stored as a field and also wired to
    // btnClick.
    view = finder.findRequiredView(source, R.id.tv_prize_scan, "field 'tvPrizeScan' and method 'btnClick'");
    target.tvPrizeScan = finder.castView(view, R.id.tv_prize_scan, "field 'tvPrizeScan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    target.loadMoreListViewContainer = finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, R.id.ptr_frame, "field 'ptrFrame'");
    // The clear view has no field, only a click listener. Like the scan view, it goes to btnClick,
    // which switches on the view id, and the debouncing listener drops repeat taps that come
    // before the first is handled.
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvPrizeScan = null;
    target.listview = null;
    target.tvEmpty = null;
    target.llEmpty = null;
    target.loadMoreListViewContainer = null;
    target.ptrFrame = null;
  }
}
