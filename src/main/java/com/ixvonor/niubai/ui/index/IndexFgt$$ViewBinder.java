/*
 * Binds IndexFgt's layout to its fields. bind finds each required view by id in source, casts it
 * into the matching target field, and gives the address, message and search views a debounced
 * click listener that forwards to target.btnClick. unbind nulls the same nine fields. The search
 * view gets only a listener and has no field, so unbind has nothing to clear for it.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * 首页
 */
public class IndexFgt$$ViewBinder<T extends com.ixvonor.niubai.ui.index.IndexFgt> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is absent, so the layout must contain every id listed here.
    View view;
    view = finder.findRequiredView(source, R.id.load_more_grad_view_container, "field 'mLoadMoreContainer'");
    target.mLoadMoreContainer = finder.castView(view, R.id.load_more_grad_view_container, "field 'mLoadMoreContainer'");
    view = finder.findRequiredView(source, R.id.invis, "field 'mInvis'");
    target.mInvis = finder.castView(view, R.id.invis, "field 'mInvis'");
    view = finder.findRequiredView(source, R.id.tv_tab_01, "field 'mTvTab01_'");
    target.mTvTab01_ = finder.castView(view, R.id.tv_tab_01, "field 'mTvTab01_'");
    view = finder.findRequiredView(source, R.id.tv_tab_02, "field 'mTvTab02_'");
    target.mTvTab02_ = finder.castView(view, R.id.tv_tab_02, "field 'mTvTab02_'");
    view = finder.findRequiredView(source, R.id.tv_tab_03, "field 'mTvTab03_'");
    target.mTvTab03_ = finder.castView(view, R.id.tv_tab_03, "field 'mTvTab03_'");
    // The description names both the field and the method because this one view feeds mTvAddress
    // and the click handler.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'btnClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mFrameLayout'");
    target.mFrameLayout = finder.castView(view, R.id.ptr_frame, "field 'mFrameLayout'");
    view = finder.findRequiredView(source, R.id.tv_message, "field 'mIvMessage' and method 'btnClick'");
    target.mIvMessage = finder.castView(view, R.id.tv_message, "field 'mIvMessage'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_index, "field 'mLvIndex'");
    target.mLvIndex = finder.castView(view, R.id.lv_index, "field 'mLvIndex'");
    // fb_search is looked up only to attach its click listener; the fragment keeps no reference to
    // it.
    view = finder.findRequiredView(source, R.id.fb_search, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.btnClick(p0);
        }
      });
  }

  /**
   * Clears exactly the fields assigned in bind; a field added there needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.mLoadMoreContainer = null;
    target.mInvis = null;
    target.mTvTab01_ = null;
    target.mTvTab02_ = null;
    target.mTvTab03_ = null;
    target.mTvAddress = null;
    target.mFrameLayout = null;
    target.mIvMessage = null;
    target.mLvIndex = null;
  }
}
