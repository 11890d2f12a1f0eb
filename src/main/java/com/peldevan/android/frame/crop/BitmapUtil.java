/*
 * Decodes images from content or file URIs through the ContentResolver, either at full size or
 * downsampled by a power of two toward a requested size. Each decode opens and closes its own
 * stream and returns null on failure.
 */
package com.peldevan.android.frame.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 图片解码
 */
public class BitmapUtil {

    /** 解码 uri 处的图片，失败返回 null */
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        return decodeUri(context, uri, null);
    }

    /** 按 reqWidth × reqHeight 缩小采样解码，失败返回 null */
    static Bitmap decodeSampledBitmap(Context context, Uri uri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass returns no bitmap but fills outWidth and outHeight. It also uses
        // up the stream, so the real decode below opens a new one.
        decodeUri(context, uri, options);
        int sampleSize = 1;
        // Doubles the sample size while the halved image still covers both requested sides.
        // Example: 4000×3000 with a request of 1000×1000 gives 2 (2000×1500), since at 4 the
        // height would be 750.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return decodeUri(context, uri, options);
    }

    private static Bitmap decodeUri(Context context, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
