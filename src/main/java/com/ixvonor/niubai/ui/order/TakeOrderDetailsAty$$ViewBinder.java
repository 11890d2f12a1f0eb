/*
 * Fills TakeOrderDetailsAty's fields from the layout passed as source: the review button, merchant
 * name, time, status and remark texts, the goods list and the time row. Each id must be found, or
 * the finder throws. The matching view type is cast into each field. unbind sets all seven fields
 * back to null, after which the activity must not touch them.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.ui.R;

public class TakeOrderDetailsAty$$ViewBinder<T extends TakeOrderDetailsAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_pinjia, "field 'mTvOrderPinjia'");
    target.mTvOrderPinjia = finder.castView(view, R.id.tv_order_pinjia, "field 'mTvOrderPinjia'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_beizhu, "field 'mTvBeiZhu'");
    target.mTvBeiZhu = finder.castView(view, R.id.tv_beizhu, "field 'mTvBeiZhu'");
    // The goods list is bound as ListViewForScrollView, so the layout must declare that type at
    // this id.
    view = finder.findRequiredView(source, R.id.lv_order_list, "field 'mLvOrderList'");
    target.mLvOrderList = finder.castView(view, R.id.lv_order_list, "field 'mLvOrderList'");
    view = finder.findRequiredView(source, R.id.ll_order_time, "field 'mLlTime'");
    target.mLlTime = finder.castView(view, R.id.ll_order_time, "field 'mLlTime'");
  }

  /**
   * Every field set in bind is cleared here; no listeners are registered in this binder.
   */
  @Override public void unbind(T target) {
    target.mTvOrderPinjia = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvState = null;
    target.mTvBeiZhu = null;
    target.mLvOrderList = null;
    target.mLlTime = null;
  }
}
