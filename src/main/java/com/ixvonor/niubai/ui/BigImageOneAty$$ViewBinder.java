/*
 * Wires BigImageOneAty's view: bind finds iv_photo in source, failing if it is absent, and casts
 * it into mPhotoView; unbind clears that field so the view is no longer held.
 */
package com.ixvonor.niubai.ui;

import android.view.View;

import butterknife.ButterKnife;

import uk.co.senab.photoview.PhotoView;

public class BigImageOneAty$$ViewBinder<T extends com.ixvonor.niubai.ui.BigImageOneAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'mPhotoView'");
    target.mPhotoView = finder.castView(view, R.id.iv_photo, "field 'mPhotoView'");
  }

  @Override public void unbind(T target) {
    target.mPhotoView = null;
  }
}
