/*
 * Binds the hotel time-chooser screen's views and click handlers into its activity, and releases
 * those view references again. bind looks up each view by its id and stores it in the matching
 * field. It then attaches click listeners to the two radio buttons, the right-hand text view and
 * the commit view, and all of them forward to the activity's btnClick. unbind clears the eleven
 * view fields that bind filled.
 */
package com.ixvonor.niubai.ui.index.hotel;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.pickerview.lib.WheelView;
import com.ixvonor.niubai.ui.R;

public class HoteleChooseTimeAty$$ViewBinder<T extends HoteleChooseTimeAty> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up in source through finder. The description string names the field or
     * method the view is for, so it can identify which binding failed when a required view cannot
     * be found.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The start radio button is both a field and a click source. Its view is fetched once,
        // then cast for the field and given the listener.
        view = finder.findRequiredView(source, R.id.radiobtn_start, "field 'radiobtnStart' and method 'btnClick'");
        target.radiobtnStart = finder.castView(view, R.id.radiobtn_start, "field 'radiobtnStart'");
        // The debouncing listener ignores rapid repeat clicks and hands accepted ones to btnClick.
        // btnClick then tells the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.radiobtn_end, "field 'radiobtnEnd' and method 'btnClick'");
        target.radiobtnEnd = finder.castView(view, R.id.radiobtn_end, "field 'radiobtnEnd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
        target.tvStartTime = finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'btnClick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.year, "field 'year'");
        target.year = finder.castView(view, R.id.year, "field 'year'");
        view = finder.findRequiredView(source, R.id.month, "field 'month'");
        target.month = finder.castView(view, R.id.month, "field 'month'");
        view = finder.findRequiredView(source, R.id.day, "field 'day'");
        target.day = finder.castView(view, R.id.day, "field 'day'");
        view = finder.findRequiredView(source, R.id.hour, "field 'hour'");
        target.hour = finder.castView(view, R.id.hour, "field 'hour'");
        view = finder.findRequiredView(source, R.id.min, "field 'min'");
        target.min = finder.castView(view, R.id.min, "field 'min'");
        // The commit view is only wired for clicks and is never stored in a field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.tv_commit, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * Nulls only the view fields set in bind. Listeners that were attached stay on the views
     * themselves.
     */
    @Override public void unbind(T target) {
        target.radiobtnStart = null;
        target.radiobtnEnd = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.year = null;
        target.month = null;
        target.day = null;
        target.hour = null;
        target.min = null;
    }
}
