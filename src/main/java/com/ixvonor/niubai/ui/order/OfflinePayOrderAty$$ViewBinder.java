/*
 * Connects OfflinePayOrderAty to its layout: finds each required view by id, casts it into the
 * matching field, and sends clicks on the three payment rows and the confirm button to btnClick.
 * Each listener is a DebouncingOnClickListener, so taps in quick succession are filtered before
 * they reach btnClick. unbind nulls the eight view fields.
 */
package com.ixvonor.niubai.ui.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * OfflinePayOrderAty$$ViewBinder
 */
public class OfflinePayOrderAty$$ViewBinder <T extends OfflinePayOrderAty> implements butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
        target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
        view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
        target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
        view = finder.findRequiredView(source, R.id.iv_weixing, "field 'ivWeixing'");
        target.ivWeixing = finder.castView(view, R.id.iv_weixing, "field 'ivWeixing'");
        // This row is stored in llWeixin and also gets the click handler, which is why its
        // description names both the field and the method; the Alipay and balance rows follow the
        // same pattern.
        view = finder.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'btnClick'");
        target.llWeixin = finder.castView(view, R.id.ll_weixin, "field 'llWeixin'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View clickedView
                ) {
                    // Passes the clicked view so that btnClick can switch on its id.
                    target.btnClick(clickedView);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_zfb, "field 'ivZfb'");
        target.ivZfb = finder.castView(view, R.id.iv_zfb, "field 'ivZfb'");
        view = finder.findRequiredView(source, R.id.ll_zfb, "field 'llZfb' and method 'btnClick'");
        target.llZfb = finder.castView(view, R.id.ll_zfb, "field 'llZfb'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View clickedView
                ) {
                    target.btnClick(clickedView);
                }
            });
        view = finder.findRequiredView(source, R.id.iv_yue, "field 'ivYue'");
        target.ivYue = finder.castView(view, R.id.iv_yue, "field 'ivYue'");
        view = finder.findRequiredView(source, R.id.ll_yue, "field 'llYue' and method 'btnClick'");
        target.llYue = finder.castView(view, R.id.ll_yue, "field 'llYue'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View clickedView
                ) {
                    target.btnClick(clickedView);
                }
            });
        // The confirm button is looked up only to attach its listener; no field holds it.
        view = finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(
                    View clickedView
                ) {
                    target.btnClick(clickedView);
                }
            });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay on the views.
        target.tvShopName = null;
        target.editPrice = null;
        target.ivWeixing = null;
        target.llWeixin = null;
        target.ivZfb = null;
        target.llZfb = null;
        target.ivYue = null;
        target.llYue = null;
    }
}
