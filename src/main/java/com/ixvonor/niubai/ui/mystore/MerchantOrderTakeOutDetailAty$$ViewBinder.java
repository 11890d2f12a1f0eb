/*
 * Looks up each view of the take-out order detail screen in the given source by its resource id,
 * casts it to the declared widget type and stores it in the matching field of the target activity.
 * bind must run before the activity touches any of these fields, and findRequiredView fails on a
 * missing id rather than leaving a field null. unbind clears the same eleven fields so the target
 * no longer holds the views.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peldevan.android.frame.view.listview.ListViewForScrollView;
import com.ixvonor.niubai.ui.R;

public class MerchantOrderTakeOutDetailAty$$ViewBinder<T extends com.ixvonor.niubai.ui.mystore.MerchantOrderTakeOutDetailAty>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup passes the field name as a description, so a missing view or a wrong type is
    // reported by name. Note that btn_left and btn_right land in fields named tv_left and
    // tv_right, and ll_btn lands in ll_state.
    target.mTvTime = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'"), R.id.tv_time, "field 'mTvTime'"));
    target.tv_state = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'"), R.id.tv_state, "field 'tv_state'"));
    target.mTvUserPhone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_phone, "field 'mTvUserPhone'"), R.id.tv_user_phone, "field 'mTvUserPhone'"));
    target.mTvAddress = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'"));
    target.tv_left = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.btn_left, "field 'tv_left'"), R.id.btn_left, "field 'tv_left'"));
    target.tv_right = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.btn_right, "field 'tv_right'"), R.id.btn_right, "field 'tv_right'"));
    target.ll_state = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_btn, "field 'll_state'"), R.id.ll_btn, "field 'll_state'"));
    target.mForScrollView = ((ListViewForScrollView)finder.castView((View)finder.findRequiredView(source, R.id.lv_data, "field 'mForScrollView'"), R.id.lv_data, "field 'mForScrollView'"));
    target.tv_all_price = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_all_price, "field 'tv_all_price'"), R.id.tv_all_price, "field 'tv_all_price'"));
    target.tv_user_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'"));
    target.tv_beizhu = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_beizhu, "field 'tv_beizhu'"), R.id.tv_beizhu, "field 'tv_beizhu'"));
  }

  @Override
  public void unbind(T target)
  {
    // Nulls every field that bind sets, in the same order; a field added to bind needs a matching
    // line here.
    target.mTvTime = null;
    target.tv_state = null;
    target.mTvUserPhone = null;
    target.mTvAddress = null;
    target.tv_left = null;
    target.tv_right = null;
    target.ll_state = null;
    target.mForScrollView = null;
    target.tv_all_price = null;
    target.tv_user_name = null;
    target.tv_beizhu = null;
  }
}
