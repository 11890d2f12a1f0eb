/*
 * Connects the address-edit screen's widgets to the matching fields of an EditAddressAty and sends
 * taps on the region text and the commit button to its btnClick. Each view is looked up as
 * required, so a missing id fails at bind time with the quoted field or method name. unbind
 * releases the six field references afterwards.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class EditAddressAty$$ViewBinder<T extends EditAddressAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
        target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
        target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
        // This view is both a field and a click target, so its description names both uses for the
        // lookup error.
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'btnClick'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        // ButterKnife's debouncing listener drops a repeat click that arrives before the first one
        // has been handled, so fast double taps reach btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
        target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
        view = finder.findRequiredView(source, R.id.et_youbian, "field 'mEtYoubian'");
        target.mEtYoubian = finder.castView(view, R.id.et_youbian, "field 'mEtYoubian'");
        view = finder.findRequiredView(source, R.id.cb_choose_default, "field 'mCbChooseDefault'");
        target.mCbChooseDefault = finder.castView(view, R.id.cb_choose_default, "field 'mCbChooseDefault'");
        // The commit button has no field, only a listener, so unbind has nothing of its own to
        // clear.
        view = finder.findRequiredView(source, R.id.fb_commit, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvAddress = null;
        target.mEtAddress = null;
        target.mEtYoubian = null;
        target.mCbChooseDefault = null;
    }
}
