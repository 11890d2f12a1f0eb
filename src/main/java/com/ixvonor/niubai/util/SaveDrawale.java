/*
 * Draws a drawable resource into a bitmap and writes it as a PNG into a fixed folder on external
 * storage. isSaveLogo only checks whether a file named share_logo already exists there, so it
 * turns true once saveDrawable has been called with that name.
 */
package com.ixvonor.niubai.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 把分享用的图标保存到 SD 卡，ShareUtils 分享时从这里读取
 */
public class SaveDrawale {

    /**
     * The folder ShareUtils reads the share logo from.
     */
    private static final String DIR = "/sdcard/niubai/sharelogo/";

    /**
     * 分享图标是否已保存
     */
    public static boolean isSaveLogo() {
        return new File(DIR + "share_logo").exists();
    }

    /**
     * 把图片资源 resId 以 PNG 保存为 DIR + name（不加扩展名）
     */
    public static void saveDrawable(Context context, int resId, String name) {
        Drawable drawable = context.getResources().getDrawable(resId);
        // Drawables with no intrinsic size report -1, so each side is raised to at least 1 pixel,
        // because createBitmap rejects zero or negative sizes.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        File dir = new File(DIR);
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream throws
        // and the error is only logged.
        dir.mkdirs();
        // Any I/O failure is logged and swallowed, so callers cannot tell whether the file was
        // written; try-with-resources still closes the stream.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("SaveDrawale", "cannot save " + name, e);
        }
    }
}
