/*
 * Connects ApplyStoreAty's scope label and three text inputs to their views. Clicks on both the
 * business-scope row and the confirm button are routed, debounced, to the single btnClick.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class ApplyStoreAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mystore.ApplyStoreAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_businessscope, "field 'tvBusinessscope'");
    target.tvBusinessscope = finder.castView(view, R.id.tv_businessscope, "field 'tvBusinessscope'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
    target.editPhone = finder.castView(view, R.id.edit_phone, "field 'editPhone'");
    view = finder.findRequiredView(source, R.id.edit_shop_name, "field 'editShopName'");
    target.editShopName = finder.castView(view, R.id.edit_shop_name, "field 'editShopName'");
    // The scope row has no field; it only forwards clicks, and btnClick tells the two sources
    // apart by view id.
    view = finder.findRequiredView(source, R.id.linerly_businessscope, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
    // The shared view variable is reused; the first listener is already attached to its view.
    view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind clears only the four fields; the two click listeners remain on their views.
    target.tvBusinessscope = null;
    target.editName = null;
    target.editPhone = null;
    target.editShopName = null;
  }
}
