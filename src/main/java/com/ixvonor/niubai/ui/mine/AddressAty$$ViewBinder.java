package com.ixvonor.niubai.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

/**
 * ButterKnife binder for AddressAty: the list, the add form included from add_address_aty, and
 * the clicks of the add button, the region row and the save button.
 */
public class AddressAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mine.AddressAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnClick(p0);
      }
    };
    view = finder.findRequiredView(source, R.id.ll_list, "field 'mLlList'");
    target.mLlList = view;
    view = finder.findRequiredView(source, R.id.listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listview, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'mTvEmpty'");
    target.mTvEmpty = finder.castView(view, R.id.tv_empty, "field 'mTvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_add, "field 'mLlAdd'");
    target.mLlAdd = view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress' and method 'btnClick'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.et_youbian, "field 'mEtYoubian'");
    target.mEtYoubian = finder.castView(view, R.id.et_youbian, "field 'mEtYoubian'");
    view = finder.findRequiredView(source, R.id.cb_choose_default, "field 'mCbChooseDefault'");
    target.mCbChooseDefault = finder.castView(view, R.id.cb_choose_default, "field 'mCbChooseDefault'");
    view = finder.findRequiredView(source, R.id.fbtn_add, "method 'btnClick'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.fb_commit, "method 'btnClick'");
    view.setOnClickListener(click);
  }

  @Override
  public void unbind(T target) {
    target.mLlList = null;
    target.mListView = null;
    target.mTvEmpty = null;
    target.mLlAdd = null;
    target.mEtName = null;
    target.mEtPhone = null;
    target.mTvAddress = null;
    target.mEtAddress = null;
    target.mEtYoubian = null;
    target.mCbChooseDefault = null;
  }
}
