/*
 * Connects the views of the MineFgt layout to the fragment. bind finds each id in the source
 * through the Finder, stores six of the views in the target's fields and gives fifteen views a
 * debounced click listener that calls target.btnClick with the tapped view. The views are looked
 * up in a fixed order, and the one local view is reused for each, so each listener goes on the
 * view found just before it. unbind later clears only the six fields, and the click listeners stay
 * on their views.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class MineFgt$$ViewBinder<T extends MineFgt> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws when its id is absent, and the exception message uses the given
   * description. So the layout must hold all twenty ids looked up here, and binding stops at the
   * first missing one with the earlier fields already set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // imgv_head is the only id here that is both stored in a field and wired to btnClick;
    // mine_tv_name and imgv_vip below are stored but get no listener.
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead' and method 'btnClick'");
    target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread re-enables it. A fast double tap, or taps on two of these views in quick
    // succession, therefore reach btnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.mine_tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.imgv_vip, "field 'imgvVip'");
    target.imgvVip = finder.castView(view, R.id.imgv_vip, "field 'imgvVip'");
    view = finder.findRequiredView(source, R.id.order_tv_num, "field 'orderTvNum'");
    target.orderTvNum = finder.castView(view, R.id.order_tv_num, "field 'orderTvNum'");
    view = finder.findRequiredView(source, R.id.cart_tv_num, "field 'cartTvNum'");
    target.cartTvNum = finder.castView(view, R.id.cart_tv_num, "field 'cartTvNum'");
    view = finder.findRequiredView(source, R.id.tv_mine_niubi, "field 'tvMineNiubi'");
    target.tvMineNiubi = finder.castView(view, R.id.tv_mine_niubi, "field 'tvMineNiubi'");
    // From here each view is looked up only to attach the listener and its reference is not kept,
    // which is why unbind has nothing to clear for these ids.
    view = finder.findRequiredView(source, R.id.mine_tv_shjf, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_gqxx, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_imgv_vip, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_collect, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_order, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_circle, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linerly_mine_cart, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_waiter, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.imgv_setting, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_store, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_message, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_wallet, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_down, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_tv_prize, "method 'btnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.btnClick(p0);
      }
    });
  }

  /**
   * Only the six field references are nulled. The listeners still attached to the views keep their
   * captured target, so a click after unbind still calls btnClick.
   */
  @Override public void unbind(T target) {
    target.imgvHead = null;
    target.tvName = null;
    target.imgvVip = null;
    target.orderTvNum = null;
    target.cartTvNum = null;
    target.tvMineNiubi = null;
  }
}
