/*
 * Finds the four views of the order list fragment's layout: the pull-to-refresh frame, the list,
 * its load-more container and the empty-state layout. It casts each one and stores it on the
 * target fragment, and unbind nulls them again. bind must run before the fragment uses these
 * fields, and a missing id makes findRequiredView fail.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ixvonor.niubai.ui.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class MerchantOrderTakeOutFgt$$ViewBinder<T extends MerchantOrderTakeOutFgt>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.ptrCate = ((PtrFrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.ptr_cate, "field 'ptrCate'"), R.id.ptr_cate, "field 'ptrCate'"));
    // The list is looked up under the swipe_target id, not under an id named after the list.
    target.listView = ((ListView)finder.castView((View)finder.findRequiredView(source, R.id.swipe_target, "field 'listView'"), R.id.swipe_target, "field 'listView'"));
    target.loadMoreListViewContainer = ((LoadMoreListViewContainer)finder.castView((View)finder.findRequiredView(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'"), R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'"));
    target.mLlEmpty = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_empty, "field 'mLlEmpty'"), R.id.ll_empty, "field 'mLlEmpty'"));
  }

  @Override
  public void unbind(T target)
  {
    target.ptrCate = null;
    target.listView = null;
    target.loadMoreListViewContainer = null;
    target.mLlEmpty = null;
  }
}
