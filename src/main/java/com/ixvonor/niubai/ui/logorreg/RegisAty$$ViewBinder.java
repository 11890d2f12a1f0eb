/*
 * Connects RegisAty's six inputs and its get-code text to fields. It sends clicks on the get-code
 * text, the agreement text and the register button through debounced listeners into
 * target.btnClick, which branches on view id. unbind clears the seven fields.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class RegisAty$$ViewBinder<T extends RegisAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = (View) finder.findRequiredView(source, R.id.edit_verify, "field 'editVerify'");
        target.editVerify = (EditText) finder.castView(view, R.id.edit_verify, "field 'editVerify'");
        // tv_get_verify is both a field and a click target: the field lets the countdown disable
        // and relabel it, and the same view receives the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'btnClick'");
        target.tvGetVerify = (TextView) finder.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap sends one code
        // request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
        target.editPwd = (EditText) finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
        view = (View) finder.findRequiredView(source, R.id.edit_repwd, "field 'editRepwd'");
        target.editRepwd = (EditText) finder.castView(view, R.id.edit_repwd, "field 'editRepwd'");
        view = (View) finder.findRequiredView(source, R.id.edit_recommend, "field 'editRecommend'");
        target.editRecommend = (EditText) finder.castView(view, R.id.edit_recommend, "field 'editRecommend'");
        view = (View) finder.findRequiredView(source, R.id.cbox_agreement, "field 'cboxAgreement'");
        target.cboxAgreement = (CheckBox) finder.castView(view, R.id.cbox_agreement, "field 'cboxAgreement'");
        // tv_agreement and fbtn_regist are looked up only to attach listeners; no field keeps
        // them.
        view = (View) finder.findRequiredView(source, R.id.tv_agreement, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.fbtn_regist, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editPhone = null;
        target.editVerify = null;
        target.tvGetVerify = null;
        target.editPwd = null;
        target.editRepwd = null;
        target.editRecommend = null;
        target.cboxAgreement = null;
    }
}
