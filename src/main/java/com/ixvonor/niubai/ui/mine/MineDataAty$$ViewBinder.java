/*
 * Connects MineDataAty's view fields and its row click handler to the views found in source. bind
 * looks up each required view by its layout id, casts it into the matching field on target, and
 * gives eight row views a DebouncingOnClickListener that hands the clicked view to
 * target.btnClick. Because every row calls the same method, btnClick tells the rows apart by view
 * id. unbind only nulls the eight view fields and leaves the click listeners on the views.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ixvonor.niubai.ui.R;

/**
 * The type bound T lets the same binder fill any MineDataAty or subclass, since bind and unbind
 * only touch fields and methods declared on MineDataAty.
 */
public class MineDataAty$$ViewBinder<T extends MineDataAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife's findRequiredView throws with the quoted description when the id is not in
        // source, and castView throws when the view is not the field's type, so a layout change
        // breaks binding at once rather than leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.data_tv_sex, "field 'tvSex'");
        target.tvSex = (TextView) finder.castView(view, R.id.data_tv_sex, "field 'tvSex'");
        view = (View) finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
        // The avatar must be a CircularImageView in the layout; any other view type fails the cast
        // here.
        target.imgvHead = (CircularImageView) finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
        view = (View) finder.findRequiredView(source, R.id.mine_tv_date, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.mine_tv_date, "field 'tvDate'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
        target.tvCity = (TextView) finder.castView(view, R.id.tv_city, "field 'tvCity'");
        view = (View) finder.findRequiredView(source, R.id.tv_address_num, "field 'tvAddressNum'");
        target.tvAddressNum = (TextView) finder.castView(view, R.id.tv_address_num, "field 'tvAddressNum'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
        view = (View) finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = (TextView) finder.castView(view, R.id.tv_email, "field 'tvEmail'");
        // DebouncingOnClickListener drops further clicks until its re-enable step, posted on the
        // view, has run, so a fast double tap reaches btnClick once.
        view = (View) finder.findRequiredView(source, R.id.data_linerly_phone, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped row itself, whose id picks the branch inside btnClick.
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linerly_date, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linerly_head, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.linerly_address, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.data_linerly_name, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.data_linerly_email, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.data_linerly_sex, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // This is the last of the eight rows; it matches the ids listed in the @OnClick annotation
        // on btnClick.
        view = (View) finder.findRequiredView(source, R.id.ll_city, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared, so using tvSex or the other views after unbind throws a
        // NullPointerException.
        target.tvSex = null;
        target.imgvHead = null;
        target.tvDate = null;
        target.tvName = null;
        target.tvCity = null;
        target.tvAddressNum = null;
        target.tvPhone = null;
        target.tvEmail = null;
    }
}
