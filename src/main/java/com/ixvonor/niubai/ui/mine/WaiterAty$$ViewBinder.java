/*
 * Connects WaiterAty's four view fields to their views in the inflated layout. Debounced clicks on
 * the order-manager button go to the activity's btnClick. unbind clears the fields afterwards.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class WaiterAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.WaiterAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. The quoted text names the field
    // so that failure points at it.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tv_waiter_name, "field 'tvWaiterName'");
    target.tvWaiterName = finder.castView(view, R.id.tv_waiter_name, "field 'tvWaiterName'");
    // This button has no field, only a listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_order_manager, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are nulled; the click listener set in bind stays on the button view.
    target.imgvHead = null;
    target.tvName = null;
    target.tvIntroduce = null;
    target.tvWaiterName = null;
  }
}
