/*
 * Connects the activity to CropHelper. Every activity result goes to CropHelper.handleResult after
 * the superclass has seen it, and CropHelper launches its intents back through handleIntent so
 * their results return here.
 */
package com.peldevan.android.frame.activity;

import android.content.Intent;

import com.peldevan.android.frame.crop.CropHandler;
import com.peldevan.android.frame.crop.CropHelper;

/**
 * 选图 / 拍照并裁剪的 Activity 基类。子类用 CropHelper.buildGalleryIntent（请求码 127）
 * 或 buildCameraIntent（128）启动，结果经 CropHelper 裁剪、压缩后回调 onPhotoCropped / onCompressed
 */
public abstract class BasePhotoCropActivity extends FrameBaseActivity implements CropHandler {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CropHelper.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    public void handleIntent(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onFailed(String message) {
        // Failures are shown as a toast; cancellation does nothing.
        showToast(message);
    }
}
