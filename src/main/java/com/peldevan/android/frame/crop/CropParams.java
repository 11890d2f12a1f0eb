/*
 * Mutable settings for an image crop, filled with defaults in the constructor and changed through
 * public fields: a square 300×300 output, a JPEG format name and compression switched off. Each
 * instance starts with a fresh target Uri from CropHelper.
 */
package com.peldevan.android.frame.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class CropParams {
    public static final String CROP_TYPE = "image/*";
    /**
     * CompressFormat.JPEG.toString() yields the enum name JPEG.
     */
    public static final String OUTPUT_FORMAT = Bitmap.CompressFormat.JPEG.toString();// jpg
    public static final int DEFAULT_ASPECT = 1;// 裁剪框默认是1：1
    public static final int DEFAULT_OUTPUT = 300;

    public Uri uri;
    public Context context;
    /** Intent extra's key */
    public String type;// 图片类型
    public String outputFormat;// 输出裁剪后图片的格式
    public String crop;
    public boolean scale;
    public boolean returnData;
    public boolean noFaceDetection;
    public boolean scaleUpIfNeeded;
    public boolean enable;// 剪切图片可用
    public boolean rotateToCorrectDirection;// 旋转照片，校正照片的方向

    public boolean compress;// 需要裁剪的图片是否进行压缩，默认是false
    public int compressQuality;// 压缩质量，默认是90
    public static final int DEFAULT_COMPRESS_QUALITY = 90;
    public int compressWidth;// 压缩后图片的宽，默认是640
    public static final int DEFAULT_COMPRESS_WIDTH = 640;
    public int compressHeight;// 压缩后图片的高，默认是854
    public static final int DEFAULT_COMPRESS_HEIGHT = 854;

    public int aspectX;// 宽高比
    public int aspectY;
    public int outputX;// 剪切后输出图片的宽
    public int outputY;// 剪切后输出图片的高

    public CropParams(Context context) {
        super();
        this.context = context;
        this.type = CROP_TYPE;
        this.outputFormat = OUTPUT_FORMAT;
        // Held as the string "true", not a boolean.
        this.crop = "true";
        this.scale = true;
        this.returnData = false;
        this.noFaceDetection = true;
        this.scaleUpIfNeeded = true;
        this.enable = true;
        this.rotateToCorrectDirection = false;

        // 默认不压缩
        this.compress = false;
        this.compressQuality = DEFAULT_COMPRESS_QUALITY;
        this.compressWidth = DEFAULT_COMPRESS_WIDTH;
        this.compressHeight = DEFAULT_COMPRESS_HEIGHT;

        this.aspectX = DEFAULT_ASPECT;
        this.aspectY = DEFAULT_ASPECT;
        this.outputX = DEFAULT_OUTPUT;
        this.outputY = DEFAULT_OUTPUT;
        // Called last so every new instance gets its own Uri; call refreshUri again before reusing
        // the same params for another crop.
        refreshUri();
    }

    public void refreshUri() {
        uri = CropHelper.generateUri();
    }
}
