/*
 * Binds the title field, the content field and the radio group of a PublishMessageAty target, and
 * sends clicks on the confirm button to btnClick through a debouncing listener. unbind clears the
 * three fields.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class PublishMessageAty$$ViewBinder<T extends PublishMessageAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.edit_titile, "field 'editTitile'");
        target.editTitile = finder.castView(view, R.id.edit_titile, "field 'editTitile'");
        view = finder.findRequiredView(source, R.id.edit_content, "field 'editContent'");
        target.editContent = finder.castView(view, R.id.edit_content, "field 'editContent'");
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
        target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
        // The confirm button is looked up only to attach its listener; no field holds it, so
        // unbind has nothing to clear for it.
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
        target.editTitile = null;
        target.editContent = null;
        target.radiogroup = null;
    }
}
