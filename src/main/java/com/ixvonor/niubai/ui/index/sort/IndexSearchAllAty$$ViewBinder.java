/*
 * Connects the search screen's views to IndexSearchAllAty fields and its search icon to btnClick.
 * bind looks up and casts four views, then attaches a click listener to iv_search. unbind nulls
 * the four fields but leaves that listener on the icon.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.ui.R;

public class IndexSearchAllAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.sort.IndexSearchAllAty>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_history, "field 'mLvHistory'");
        target.mLvHistory = (ListViewForScrollView) finder.castView(view, R.id.lv_history, "field 'mLvHistory'");
        view = finder.findRequiredView(source, R.id.ban_hot, "field 'mBanHot'");
        target.mBanHot = (ViewPager) finder.castView(view, R.id.ban_hot, "field 'mBanHot'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'mEditText'");
        target.mEditText = (EditText) finder.castView(view, R.id.et_search, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.rg_zhishiqi, "field 'mRadioGroup'");
        target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.rg_zhishiqi, "field 'mRadioGroup'");
        // The icon is only looked up, not stored. DebouncingOnClickListener suppresses rapid
        // repeat clicks, so a quick double tap runs btnClick once.
        view = finder.findRequiredView(source, R.id.iv_search, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mLvHistory = null;
        target.mBanHot = null;
        target.mEditText = null;
        target.mRadioGroup = null;
    }
}
