/*
 * Binds the message text and the circular avatar of a ChatMessageAdapter row by id and nulls both
 * on unbind; since both views are required, both row layouts the adapter inflates must contain
 * these ids.
 */
package com.ixvonor.niubai.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.CircularImageView;
import com.ixvonor.niubai.ui.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ChatMessageAdapter$ViewHolder$$ViewBinder<T extends ChatMessageAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
    target.tvMessage = (TextView) finder.castView(view, R.id.tv_message, "field 'tvMessage'");
    view = (View) finder.findRequiredView(source, R.id.imgv_head, "field 'imgvHead'");
    target.imgvHead = (CircularImageView) finder.castView(view, R.id.imgv_head, "field 'imgvHead'");
  }

  @Override public void unbind(T target) {
    target.tvMessage = null;
    target.imgvHead = null;
  }
}
