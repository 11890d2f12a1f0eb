/*
 * Connects ten views of a ShenghuoJiaoFeiAty target to its btnClick, each through its own
 * debouncing listener. None of the views is stored in a field, so bind only finds each view and
 * sets its listener, and unbind has nothing to undo. Every lookup is required, so the layout must
 * contain all ten ids or binding fails with the quoted description.
 */
package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class ShenghuoJiaoFeiAty$$ViewBinder<T extends ShenghuoJiaoFeiAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same view variable is reused for each id; only its listener keeps a reference to the
        // target.
        view = finder.findRequiredView(source, R.id.tv_jiaofei_shuifei, "method 'btnClick'");
        // Each listener passes the clicked view to btnClick. Because of debouncing, a quick double
        // tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_dianfei, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_nuanqifei, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_wuyefei, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_tianranqifei, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_yuoxiandians, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_guhuakuandai, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_shoujichonzhi, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jiaofei_chengshiyikatong, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
        // This is the last of the ten ids; its block follows the same find-then-listen pattern as
        // the ones before it.
        view = finder.findRequiredView(source, R.id.tv_jiaofei_jiaoyu, "method 'btnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnClick(p0);
            }
        });
    }

    /**
     * bind assigns no fields on the target, so there are no references to clear here.
     */
    @Override
    public void unbind(T target) {
    }
}
