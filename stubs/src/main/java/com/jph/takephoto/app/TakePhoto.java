/*
 * Stand-in for TakePhoto's TakePhoto (com.jph.takephoto.app), which no registry here serves: pick
 * a photo from the gallery or take one with the camera, crop it, compress it and hand it to a
 * TakeResultListener. The Activity forwards its onCreate, onSaveInstanceState and
 * onActivityResult.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Compress each photo to config's size; the progress flag is taken and not shown. */
    void onEnableCompress(CompressConfig config, boolean showCompressDialog);

    /** Pick from the gallery, crop to outPutUri (a file Uri). */
    void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    /** Take with the camera, crop to outPutUri (a file Uri). */
    void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
