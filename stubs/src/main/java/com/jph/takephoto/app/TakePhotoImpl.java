/*
 * Stand-in for TakePhoto's TakePhotoImpl (com.jph.takephoto.app), which no registry here serves:
 * the gallery is asked with ACTION_GET_CONTENT, the camera with ACTION_IMAGE_CAPTURE into a new
 * MediaStore entry (removed afterwards). The photo is cut in-process to the centre part of the
 * asked aspect ratio, scaled to the output size and written as JPEG to the output Uri's file;
 * with compression on, a copy is written beside it, its JPEG quality and then its size lowered
 * until it fits the configured number of bytes.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * In this stub the picked or captured photo is cut to the centre of the asked ratio without any
 * crop screen, unlike TakePhoto, which hands the photo to a cropping activity where the user moves
 * and sizes the cut.
 */
public class TakePhotoImpl implements TakePhoto {

    private static final int REQUEST_PICK = 0x3b01;
    private static final int REQUEST_CAPTURE = 0x3b02;

    private final Activity mActivity;
    private final TakeResultListener mListener;
    private CompressConfig mCompressConfig;
    private CropOptions mCropOptions;
    private Uri mOutPutUri;
    private Uri mCaptureUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /** Takes back a pick still open when the Activity was recreated. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("takephoto_out")) {
            mOutPutUri = savedInstanceState.getParcelable("takephoto_out");
            mCaptureUri = savedInstanceState.getParcelable("takephoto_capture");
            int[] crop = savedInstanceState.getIntArray("takephoto_crop");
            mCropOptions = new CropOptions.Builder().setAspectX(crop[0]).setAspectY(crop[1])
                    .setOutputX(crop[2]).setOutputY(crop[3]).create();
            if (savedInstanceState.containsKey("takephoto_max")) {
                mCompressConfig = new CompressConfig.Builder()
                        .setMaxSize(savedInstanceState.getInt("takephoto_max")).create();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (mOutPutUri != null) {
            outState.putParcelable("takephoto_out", mOutPutUri);
            outState.putParcelable("takephoto_capture", mCaptureUri);
            outState.putIntArray("takephoto_crop", new int[]{mCropOptions.getAspectX(),
                    mCropOptions.getAspectY(), mCropOptions.getOutputX(), mCropOptions.getOutputY()});
            if (mCompressConfig != null) {
                outState.putInt("takephoto_max", mCompressConfig.getMaxSize());
            }
        }
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        mCompressConfig = config;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        start(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        mOutPutUri = outPutUri;
        mCropOptions = options;
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        mCaptureUri = mActivity.getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (mCaptureUri == null) {
            mListener.takeFail(new TResult(null), "无法创建照片文件");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCaptureUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        Uri source = requestCode == REQUEST_PICK ? (data == null ? null : data.getData()) : mCaptureUri;
        try {
            if (resultCode != Activity.RESULT_OK) {
                mListener.takeCancel();
            } else if (source == null) {
                mListener.takeFail(new TResult(null), "没有选择图片");
            } else {
                Bitmap cropped = crop(source);
                String path = mOutPutUri.getPath();
                write(new File(path), jpeg(cropped, 100));
                String compressPath = mCompressConfig == null ? path : compress(cropped, path);
                mListener.takeSuccess(new TResult(new TImage(compressPath)));
            }
        } catch (IOException e) {
            mListener.takeFail(new TResult(null), "图片处理失败");
        } finally {
            if (mCaptureUri != null) {
                mActivity.getContentResolver().delete(mCaptureUri, null, null);
                mCaptureUri = null;
            }
        }
    }

    private void start(Intent intent, int requestCode) {
        try {
            mActivity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(new TResult(null), "没有可用的应用");
        }
    }

    /** The centre part of the source, in the asked ratio and size. */
    private Bitmap crop(Uri source) throws IOException {
        int outX = mCropOptions.getOutputX();
        int outY = mCropOptions.getOutputY();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(source, options);
        int sample = 1;
        while (sample < 64 && options.outWidth / (sample * 2) >= outX
                && options.outHeight / (sample * 2) >= outY) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(source, options);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int aspectX = mCropOptions.getAspectX();
        int aspectY = mCropOptions.getAspectY();
        int cropWidth = width;
        int cropHeight = height;
        if ((long) width * aspectY > (long) height * aspectX) {
            cropWidth = height * aspectX / aspectY;
        } else {
            cropHeight = width * aspectY / aspectX;
        }
        Bitmap cropped = Bitmap.createBitmap(bitmap, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);
        return Bitmap.createScaledBitmap(cropped, outX, outY, true);
    }

    /** Writes a copy of the photo at path that fits the configured size; its path. */
    private String compress(Bitmap bitmap, String path) throws IOException {
        int quality = 90;
        byte[] bytes;
        while (true) {
            bytes = jpeg(bitmap, quality);
            if (bytes.length <= mCompressConfig.getMaxSize() || bitmap.getWidth() < 8) {
                break;
            }
            if (quality > 10) {
                quality -= 10;
            } else {
                bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * 4 / 5,
                        Math.max(1, bitmap.getHeight() * 4 / 5), true);
            }
        }
        File source = new File(path);
        File file = new File(source.getParentFile(), "compress_" + source.getName());
        write(file, bytes);
        return file.getPath();
    }

    private static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        InputStream in = mActivity.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    private static void write(File file, byte[] bytes) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(bytes);
        } finally {
            out.close();
        }
    }
}
