/*
 * Contract for an image-crop flow: result notifications, intent handling and the CropParams the
 * crop uses.
 */
package com.peldevan.android.frame.crop;

import android.content.Intent;
import android.net.Uri;

public interface CropHandler {
    public void onPhotoCropped(Uri uri);

    public void onCompressed(Uri uri);

    public void onCancel();

    public void onFailed(String message);

    public void handleIntent(Intent intent, int requestCode);

    public CropParams getCropParams();
}
