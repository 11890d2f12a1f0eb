/*
 * Assigns the tab labels, underline views and shop tab of the collection screen to a
 * MineCollectAty's fields. It also sends taps on both tab rows to btnClick. Lookups are required,
 * so a missing id fails at bind time with the quoted name. unbind nulls the five fields.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class MineCollectAty$$ViewBinder<T extends MineCollectAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.collect_tv_shop, "field 'collectTvShop'");
        target.collectTvShop = finder.castView(view, R.id.collect_tv_shop, "field 'collectTvShop'");
        // Plain View fields need no castView, so the found view is assigned directly.
        view = (View) finder.findRequiredView(source, R.id.view_1, "field 'view1'");
        target.view1 = view;
        // The shop row is both a field and a click target, hence the combined description.
        view = finder.findRequiredView(source, R.id.relaly_shop, "field 'relalyShop' and method 'btnClick'");
        target.relalyShop = finder.castView(view, R.id.relaly_shop, "field 'relalyShop'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.collect_tv_merchant, "field 'collectTvMerchant'");
        target.collectTvMerchant = finder.castView(view, R.id.collect_tv_merchant, "field 'collectTvMerchant'");
        view = (View) finder.findRequiredView(source, R.id.view_2, "field 'view2'");
        target.view2 = view;
        // The merchant row only gets a listener and has no field.
        view = finder.findRequiredView(source, R.id.relaly_merchant, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.collectTvShop = null;
        target.view1 = null;
        target.relalyShop = null;
        target.collectTvMerchant = null;
        target.view2 = null;
    }
}
