/*
 * Wires the search screen's widgets to the activity's fields and clears them again, so the
 * activity can use its views only between these two calls. bind looks up each of the six views by
 * resource id inside the source, then casts it to the field's type. The quoted field name only
 * labels the error raised when a view is absent or has the wrong type.
 */
package com.ixvonor.niubai.ui.index.sort;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

public class IndexSearchResultAty$$ViewBinder<T extends IndexSearchResultAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.rb_sj, "field 'mRbSj'");
    target.mRbSj = finder.castView(view, R.id.rb_sj, "field 'mRbSj'");
    view = finder.findRequiredView(source, R.id.rb_sp, "field 'mRbSp'");
    target.mRbSp = finder.castView(view, R.id.rb_sp, "field 'mRbSp'");
    view = finder.findRequiredView(source, R.id.rg_sort, "field 'mRgSort'");
    target.mRgSort = finder.castView(view, R.id.rg_sort, "field 'mRgSort'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the activity's references to views that are going away; any use
    // after this point hits a null.
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mRbSj = null;
    target.mRbSp = null;
    target.mRgSort = null;
    target.mViewPager = null;
  }
}
