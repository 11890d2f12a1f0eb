/*
 * Binds the three header views of the store screen onto the target activity and attaches a click
 * listener to each of four buttons. Every listener forwards to target.btnClick, which tells the
 * buttons apart by view id. DebouncingOnClickListener drops rapid repeat clicks. unbind clears
 * only the three view fields; the button listeners stay attached to their views.
 */
package com.ixvonor.niubai.ui.mystore;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ixvonor.niubai.ui.R;

public class MyStoreAty$$ViewBinder<T extends MyStoreAty>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source)
  {
    target.imgvHead = ((CircularImageView)finder.castView((View)finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'"), R.id.imgv_head, "field 'imgvHead'"));
    target.tvName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'"));
    target.tvIntroduce = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'"), R.id.tv_introduce, "field 'tvIntroduce'"));
    ((View)finder.findRequiredView(source, R.id.store_btn_manager, "method 'btnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.btnClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_income_manager, "method 'btnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.btnClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_order_manager, "method 'btnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.btnClick(clickedView);
      }
    });
    ((View)finder.findRequiredView(source, R.id.btn_prize_provide, "method 'btnClick'")).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.btnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target)
  {
    target.imgvHead = null;
    target.tvName = null;
    target.tvIntroduce = null;
  }
}
