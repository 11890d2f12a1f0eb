/*
 * Binds ResetPwdAty's old, new and repeated password inputs to fields and routes the confirm
 * button, through a debounced listener, to target.btnClick; unbind clears the three fields.
 */
package com.ixvonor.niubai.ui.logorreg;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class ResetPwdAty$$ViewBinder<T extends ResetPwdAty> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted description if the id is missing from the layout, and
        // castView checks the widget is an EditText.
        view = (View) finder.findRequiredView(source, R.id.edit_old_pwd, "field 'editOldPwd'");
        target.editOldPwd = (EditText) finder.castView(view, R.id.edit_old_pwd, "field 'editOldPwd'");
        view = (View) finder.findRequiredView(source, R.id.edit_new_pwd, "field 'editNewPwd'");
        target.editNewPwd = (EditText) finder.castView(view, R.id.edit_new_pwd, "field 'editNewPwd'");
        view = (View) finder.findRequiredView(source, R.id.edit_new_repwd, "field 'editNewRepwd'");
        target.editNewRepwd = (EditText) finder.castView(view, R.id.edit_new_repwd, "field 'editNewRepwd'");
        // The confirm button has no field and only keeps its listener, so unbind has nothing to
        // clear for it.
        view = (View) finder.findRequiredView(source, R.id.fbtn_confirm, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.editOldPwd = null;
        target.editNewPwd = null;
        target.editNewRepwd = null;
    }
}
