/*
 * Connects the views of an IndexJiangJinAty to its fields and wires one click handler. bind looks
 * up six views by id, casts each into the matching field on the target, and attaches a click
 * handler to tv_jianqian. unbind later clears those fields. The quoted labels such as "field
 * 'mLvCaoshang'" are only used to describe a missing or wrongly typed view when a lookup fails.
 */
package com.ixvonor.niubai.ui.index;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvonor.niubai.ui.R;

public class IndexJiangJinAty$$ViewBinder<T extends IndexJiangJinAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ban_jiangjin_title, "field 'mBanJiangjinTitle'");
    target.mBanJiangjinTitle = finder.castView(view, R.id.ban_jiangjin_title, "field 'mBanJiangjinTitle'");
    view = finder.findRequiredView(source, R.id.lv_caoshang, "field 'mLvCaoshang'");
    target.mLvCaoshang = finder.castView(view, R.id.lv_caoshang, "field 'mLvCaoshang'");
    view = finder.findRequiredView(source, R.id.iv_jiangjing, "field 'mIvJiangjing'");
    target.mIvJiangjing = finder.castView(view, R.id.iv_jiangjing, "field 'mIvJiangjing'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_person_number, "field 'mTvPersonNumber'");
    target.mTvPersonNumber = finder.castView(view, R.id.tv_person_number, "field 'mTvPersonNumber'");
    view = finder.findRequiredView(source, R.id.tv_max_price, "field 'mTvMaxPrice'");
    target.mTvMaxPrice = finder.castView(view, R.id.tv_max_price, "field 'mTvMaxPrice'");
    // tv_jianqian is looked up only to attach a listener and is not stored in any field. Its
    // clicks go through a DebouncingOnClickListener, so rapid repeated taps are collapsed before
    // reaching target.btnClick.
    view = finder.findRequiredView(source, R.id.tv_jianqian, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.btnClick(p0);
        }
      }
    );
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the six fields that bind set. The click listener on tv_jianqian is left
    // attached to its view.
    target.mBanJiangjinTitle = null;
    target.mLvCaoshang = null;
    target.mIvJiangjing = null;
    target.mTvTotalPrice = null;
    target.mTvPersonNumber = null;
    target.mTvMaxPrice = null;
  }
}
