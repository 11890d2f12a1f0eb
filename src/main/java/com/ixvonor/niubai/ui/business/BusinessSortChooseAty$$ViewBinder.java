/*
 * Finds the three list views of the shop goods screen in the source view and assigns them to the
 * activity's fields. findRequiredView and castView fail with the quoted field name if an id is
 * missing or has the wrong type. unbind clears the same three fields so the activity no longer
 * holds the views.
 */
package com.ixvonor.niubai.ui.business;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;
import com.ixvonor.niubai.view.pinnedheaderlistview.PinnedHeaderListView;

public class BusinessSortChooseAty$$ViewBinder<T extends com.ixvonor.niubai.ui.business.BusinessSortChooseAty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_Left, "field 'lv_Left'");
    target.lv_Left = (ListView) finder.castView(view, R.id.lv_Left, "field 'lv_Left'");
    view = finder.findRequiredView(source, R.id.lv_right, "field 'lv_right'");
    target.lv_right = (PinnedHeaderListView) finder.castView(view, R.id.lv_right, "field 'lv_right'");
    view = finder.findRequiredView(source, R.id.lv_right_on_sort, "field 'mRight_no_sort'");
    target.mRight_no_sort = (ListView) finder.castView(view, R.id.lv_right_on_sort, "field 'mRight_no_sort'");
  }

  @Override
  public void unbind(T target) {
    target.lv_Left = null;
    target.lv_right = null;
    target.mRight_no_sort = null;
  }
}
