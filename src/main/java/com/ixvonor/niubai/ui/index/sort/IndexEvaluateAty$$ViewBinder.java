/*
 * Connects the views of the review screen's layout to the fields of an IndexEvaluateAty instance,
 * and disconnects them again. bind looks up each id in the given source, casts the view to the
 * field's declared type and stores it on the target. unbind sets the same fifteen fields back to
 * null. bind must run before the activity touches any of these fields, and after unbind every one
 * of them is null again.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class IndexEvaluateAty$$ViewBinder<T extends com.ixvonor.niubai.ui.index.sort.IndexEvaluateAty>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The list, its load-more wrapper and the pull-to-refresh frame are bound first; the
        // activity wires these three together in initData.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'mSwipeTarget'");
        target.mSwipeTarget = (ListView) finder.castView(view, R.id.swipe_target, "field 'mSwipeTarget'");
        view = finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        target.loadMoreListViewContainer = (LoadMoreListViewContainer) finder.castView(view, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'");
        view = finder.findRequiredView(source, R.id.ptr_frame, "field 'mPtrFrame'");
        target.mPtrFrame = (PtrFrameLayout) finder.castView(view, R.id.ptr_frame, "field 'mPtrFrame'");
        view = finder.findRequiredView(source, R.id.tv_general, "field 'mTvGeneral'");
        target.mTvGeneral = (TextView) finder.castView(view, R.id.tv_general, "field 'mTvGeneral'");
        view = finder.findRequiredView(source, R.id.tv_fuwu, "field 'mTvFuwu'");
        target.mTvFuwu = (TextView) finder.castView(view, R.id.tv_fuwu, "field 'mTvFuwu'");
        view = finder.findRequiredView(source, R.id.rb_fuwu_pinfen, "field 'mRbFuwuPinfen'");
        target.mRbFuwuPinfen = (RatingBar) finder.castView(view, R.id.rb_fuwu_pinfen, "field 'mRbFuwuPinfen'");
        view = finder.findRequiredView(source, R.id.tv_fuwu_pinfen, "field 'mTvFuwuPinfen'");
        target.mTvFuwuPinfen = (TextView) finder.castView(view, R.id.tv_fuwu_pinfen, "field 'mTvFuwuPinfen'");
        view = finder.findRequiredView(source, R.id.tv_caipin, "field 'mTvCaipin'");
        target.mTvCaipin = (TextView) finder.castView(view, R.id.tv_caipin, "field 'mTvCaipin'");
        view = finder.findRequiredView(source, R.id.rb_caipin_pinfen, "field 'mRbCaipinPinfen'");
        target.mRbCaipinPinfen = (RatingBar) finder.castView(view, R.id.rb_caipin_pinfen, "field 'mRbCaipinPinfen'");
        view = finder.findRequiredView(source, R.id.tv_caipin_pinfen, "field 'mTvCaipinPinfen'");
        target.mTvCaipinPinfen = (TextView) finder.castView(view, R.id.tv_caipin_pinfen, "field 'mTvCaipinPinfen'");
        // The three radio buttons and their group rg_pinlun are bound separately: the activity
        // listens on the group and relabels each button with a review count.
        view = finder.findRequiredView(source, R.id.rb_pinlun_all, "field 'mRbPinlunAll'");
        target.mRbPinlunAll = (RadioButton) finder.castView(view, R.id.rb_pinlun_all, "field 'mRbPinlunAll'");
        view = finder.findRequiredView(source, R.id.rb_pinlun_good, "field 'mRbPinlunGood'");
        target.mRbPinlunGood = (RadioButton) finder.castView(view, R.id.rb_pinlun_good, "field 'mRbPinlunGood'");
        view = finder.findRequiredView(source, R.id.rb_pinlun_nogood, "field 'mRbPinlunNogood'");
        target.mRbPinlunNogood = (RadioButton) finder.castView(view, R.id.rb_pinlun_nogood, "field 'mRbPinlunNogood'");
        view = finder.findRequiredView(source, R.id.rg_pinlun, "field 'mRgPinlun'");
        target.mRgPinlun = (RadioGroup) finder.castView(view, R.id.rg_pinlun, "field 'mRgPinlun'");
        view = finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'");
        target.mLlEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'mLlEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.mSwipeTarget = null;
        target.loadMoreListViewContainer = null;
        target.mPtrFrame = null;
        target.mTvGeneral = null;
        target.mTvFuwu = null;
        target.mRbFuwuPinfen = null;
        target.mTvFuwuPinfen = null;
        target.mTvCaipin = null;
        target.mRbCaipinPinfen = null;
        target.mTvCaipinPinfen = null;
        target.mRbPinlunAll = null;
        target.mRbPinlunGood = null;
        target.mRbPinlunNogood = null;
        target.mRgPinlun = null;
        target.mLlEmpty = null;
    }
}
