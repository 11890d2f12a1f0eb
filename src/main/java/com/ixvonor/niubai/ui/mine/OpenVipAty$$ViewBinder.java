/*
 * Binds the nine view fields of an OpenVipAty target to views found by resource id, and sends
 * clicks on three of them to the target's btnClick. For each id, bind looks the view up through
 * the Finder, casts it into the matching field, and gives the clickable ones a debouncing listener
 * that passes the clicked view on. unbind sets the same nine fields back to null. The fields are
 * usable only after bind has run, and they are null again after unbind.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.FTextView;

public class OpenVipAty$$ViewBinder<T extends OpenVipAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from the
        // inflated layout, so every id in this method must exist in the activity's layout.
        view = finder.findRequiredView(source, R.id.openvip_tv_price, "field 'tvOpenPrice'");
        target.tvOpenPrice = finder.castView(view, R.id.openvip_tv_price, "field 'tvOpenPrice'");
        view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
        target.imgvHead = finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_vip_hint, "field 'tvVipHint'");
        target.tvVipHint = finder.castView(view, R.id.tv_vip_hint, "field 'tvVipHint'");
        // The description names both the field and btnClick because this one view is stored in a
        // field and also gets a click listener.
        view = finder.findRequiredView(source, R.id.ftv_open_vip, "field 'ftvOpenVip' and method 'btnClick'");
        target.ftvOpenVip = finder.castView(view, R.id.ftv_open_vip, "field 'ftvOpenVip'");
        // ButterKnife's debouncing listener ignores another click until the first has been posted
        // back, so a quick double tap reaches btnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.imgv_arrow, "field 'imgvArrow'");
        target.imgvArrow = finder.castView(view, R.id.imgv_arrow, "field 'imgvArrow'");
        // The header row is clickable here, but OpenVipAty disables it once a user is logged in,
        // so it only leads to login for guests.
        view = finder.findRequiredView(source, R.id.vip_linerly, "field 'vipLinerly' and method 'btnClick'");
        target.vipLinerly = finder.castView(view, R.id.vip_linerly, "field 'vipLinerly'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_vip_experience_pprice, "field 'tvVipExperiencePprice'");
        target.tvVipExperiencePprice = finder.castView(view, R.id.tv_vip_experience_pprice, "field 'tvVipExperiencePprice'");
        view = finder.findRequiredView(source, R.id.ftv_open_experience_vip, "field 'ftvOpenExperienceVip' and method 'btnClick'");
        target.ftvOpenExperienceVip = finder.castView(view, R.id.ftv_open_experience_vip, "field 'ftvOpenExperienceVip'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Only the field references are cleared; the click listeners set in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.tvOpenPrice = null;
        target.imgvHead = null;
        target.tvName = null;
        target.tvVipHint = null;
        target.ftvOpenVip = null;
        target.imgvArrow = null;
        target.vipLinerly = null;
        target.tvVipExperiencePprice = null;
        target.ftvOpenExperienceVip = null;
    }
}
