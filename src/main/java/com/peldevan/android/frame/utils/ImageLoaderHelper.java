/*
 * Holds one shared set of Universal Image Loader display options and applies it to every URL load.
 * The options give placeholders for loading, empty and failed URLs and turn on memory and disk
 * caching. The ImageLoader singleton itself must be initialized before setUrlImage is used.
 */
package com.peldevan.android.frame.utils;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Universal Image Loader 的封装；ImageLoader 由 Application 初始化
 */
public class ImageLoaderHelper {
    private static ImageLoaderHelper helper;
    private final DisplayImageOptions options;

    private ImageLoaderHelper() {
        // 加载中灰色、地址为空或失败时浅红色
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(Color.rgb(0xE0, 0xE0, 0xE0)))
                .showImageForEmptyUri(new ColorDrawable(Color.rgb(0xF2, 0xC4, 0xC4)))
                .showImageOnFail(new ColorDrawable(Color.rgb(0xF2, 0xC4, 0xC4)))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
    }

    /**
     * Lazily builds the single helper so the options are created once; synchronized against a
     * concurrent first call.
     */
    public static synchronized ImageLoaderHelper getImageLoaderHelper() {
        if (helper == null) {
            helper = new ImageLoaderHelper();
        }
        return helper;
    }

    public ImageLoader getImageLoader() {
        return ImageLoader.getInstance();
    }

    public void setUrlImage(String url, ImageView imageView) {
        // Loading runs inside the library, and the view shows the placeholders until the image
        // arrives.
        ImageLoader.getInstance().displayImage(url, imageView, options);
    }
}
