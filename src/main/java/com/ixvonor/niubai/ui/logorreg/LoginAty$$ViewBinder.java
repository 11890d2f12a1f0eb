/*
 * Binds LoginAty's views to its fields and click handlers. bind looks up the phone input, the
 * password input and the remember checkbox by id. It routes the login button and the
 * forgot-password text through debounced listeners into target.btnClick, which tells the two apart
 * by view id. unbind clears the three fields.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from the inflated
        // layout, and castView checks the widget type, so layout ids and field types must stay in
        // step.
        view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = (View) finder.findRequiredView(source, R.id.edit_pwd, "field 'editPwd'");
        target.editPwd = (EditText) finder.castView(view, R.id.edit_pwd, "field 'editPwd'");
        view = (View) finder.findRequiredView(source, R.id.cbox_remember_pwd, "field 'cboxRememberPwd'");
        target.cboxRememberPwd = (CheckBox) finder.castView(view, R.id.cbox_remember_pwd, "field 'cboxRememberPwd'");
        view = (View) finder.findRequiredView(source, R.id.fbtn_login, "method 'btnClick'");
        // The login button gets a listener but no field, since the activity only needs its click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ftv_forget_pwd, "method 'btnClick'");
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
        target.editPwd = null;
        target.cboxRememberPwd = null;
    }
}
