/*
 * Shows one image in a zoomable PhotoView. initData reads the image URL from the "pic" extra and
 * hands it to ImageLoaderHelper, and onCreate sets the action bar title after the base setup.
 */
package com.ixvonor.niubai.ui;

import android.os.Bundle;

import butterknife.Bind;

import com.peldevan.android.frame.utils.ImageLoaderHelper;

import uk.co.senab.photoview.PhotoView;

/**
 * 查看大图
 */
public class BigImageOneAty extends BaseAty {
@Bind(R.id.iv_photo)
    PhotoView mPhotoView;
    String pics;
    @Override
    public int getLayoutId() {
        return R.layout.big_image_one_layout;
    }

    @Override
    public void initData() {
        // Without extras no image is loaded and the view stays empty.
        if(getIntent().getExtras()!=null){
            pics=getIntent().getExtras().getString("pic");
            ImageLoaderHelper.getImageLoaderHelper().setUrlImage(pics,mPhotoView);
        }

    }

    @Override
    public void requestData() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitle("查看大图");
    }
}
