/*
 * Finds the chat screen's eight views in the source view and assigns them to the activity's
 * fields, failing with the quoted field name if an id is missing. It also attaches click listeners
 * to the circle-info row and the send button, and both call the same btnClick. unbind clears only
 * the eight fields.
 */
package com.ixvonor.niubai.ui.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.ixvonor.niubai.ui.R;

public class ChatAty$$ViewBinder<T extends com.ixvonor.niubai.ui.circle.ChatAty> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chat_listview, "field 'chatListview'");
    target.chatListview = (ListView) finder.castView(view, R.id.chat_listview, "field 'chatListview'");
    view = finder.findRequiredView(source, R.id.edit_message, "field 'editMessage'");
    target.editMessage = (EditText) finder.castView(view, R.id.edit_message, "field 'editMessage'");
    view = finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = (RoundedImageView) finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_vip_permission, "field 'tvVipPermission'");
    target.tvVipPermission = (TextView) finder.castView(view, R.id.tv_vip_permission, "field 'tvVipPermission'");
    view = finder.findRequiredView(source, R.id.tv_circle_sn, "field 'tvCircleSn'");
    target.tvCircleSn = (TextView) finder.castView(view, R.id.tv_circle_sn, "field 'tvCircleSn'");
    view = finder.findRequiredView(source, R.id.tv_circle_intorduction, "field 'tvCircleIntorduction'");
    target.tvCircleIntorduction = (TextView) finder.castView(view, R.id.tv_circle_intorduction, "field 'tvCircleIntorduction'");
    view = finder.findRequiredView(source, R.id.tv_circle_num, "field 'tvCircleNum'");
    target.tvCircleNum = (TextView) finder.castView(view, R.id.tv_circle_num, "field 'tvCircleNum'");
    // linerly_circle and fbtn_send have no field. They are looked up only to receive listeners,
    // and the quoted text names the method for the error message if the id is absent.
    view = finder.findRequiredView(source, R.id.linerly_circle, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fbtn_send, "method 'btnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.btnClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.chatListview = null;
    target.editMessage = null;
    target.imgvHead = null;
    target.tvName = null;
    target.tvVipPermission = null;
    target.tvCircleSn = null;
    target.tvCircleIntorduction = null;
    target.tvCircleNum = null;
  }
}
