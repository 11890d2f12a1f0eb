/*
 * Runs the image pick flow: callers launch the gallery or camera intent built from a CropParams,
 * then pass each onActivityResult to handleResult. Depending on the params, handleResult may start
 * a system crop through the handler's handleIntent (request 129). That crop comes back through
 * handleResult a second time. The flow finally either reports the image URI or decodes, scales and
 * re-saves the image as JPEG. Output goes to params.uri, for which generateUri makes a timestamped
 * file URI in a crop_cache folder on external storage.
 */
package com.peldevan.android.frame.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 选图、拍照、裁剪和压缩。请求码：127 相册，128 拍照，129 裁剪（内部）
 */
public class CropHelper {
    public static final int REQUEST_GALLERY = 127;
    public static final int REQUEST_CAMERA = 128;
    public static final int REQUEST_CROP = 129;
    private static final String CROP_CACHE_FOLDER = "crop_cache";

    /** 裁剪输出用的新文件 */
    public static Uri generateUri() {
        // Creates the folder if needed; the file itself is not created here, only named by the
        // current time in milliseconds.
        File folder = new File(Environment.getExternalStorageDirectory(), CROP_CACHE_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return Uri.fromFile(new File(folder, "crop_" + System.currentTimeMillis() + ".jpg"));
    }

    public static boolean clearCachedCropFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return false;
        }
        File file = new File(uri.getPath());
        // Returns true only when the file existed and was deleted.
        return file.exists() && file.delete();
    }

    /** 从相册选图；params.enable 时让选图程序按参数裁剪，输出到 params.uri */
    public static Intent buildGalleryIntent(CropParams params) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(params.type);
        // With enable set, the crop extras ask the picker to crop and write straight to
        // params.uri, which handleResult checks first.
        if (params.enable) {
            putCropExtras(intent, params);
        }
        return intent;
    }

    /** 拍照，照片写到 params.uri */
    public static Intent buildCameraIntent(CropParams params) {
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    /** 裁剪 source，输出到 params.uri */
    public static Intent buildCropIntent(CropParams params, Uri source) {
        // Read permission is granted so the crop activity can open a source URI owned by another
        // app.
        Intent intent = new Intent("com.android.camera.action.CROP").setDataAndType(source, params.type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        putCropExtras(intent, params);
        return intent;
    }

    private static void putCropExtras(Intent intent, CropParams params) {
        intent.putExtra("crop", params.crop)
                .putExtra("scale", params.scale)
                .putExtra("aspectX", params.aspectX)
                .putExtra("aspectY", params.aspectY)
                .putExtra("outputX", params.outputX)
                .putExtra("outputY", params.outputY)
                .putExtra("return-data", params.returnData)
                .putExtra("outputFormat", params.outputFormat)
                .putExtra("noFaceDetection", params.noFaceDetection)
                .putExtra("scaleUpIfNeeded", params.scaleUpIfNeeded)
                .putExtra(MediaStore.EXTRA_OUTPUT, params.uri);
    }

    /**
     * 处理 127/128/129 的结果：需要时先裁剪（经 handler.handleIntent 启动，请求码 129），
     * 然后 compress 为 true 时回调 onCompressed（压缩后的文件），否则回调 onPhotoCropped
     */
    public static void handleResult(CropHandler handler, int requestCode, int resultCode, Intent data) {
        // Requests other than 127, 128 and 129 are left for other code to handle.
        if (handler == null || (requestCode != REQUEST_GALLERY && requestCode != REQUEST_CAMERA
                && requestCode != REQUEST_CROP)) {
            return;
        }
        // Cancel is checked before params are read, so it reaches the handler even when params are
        // missing.
        if (resultCode == Activity.RESULT_CANCELED) {
            handler.onCancel();
            return;
        }
        CropParams params = handler.getCropParams();
        if (resultCode != Activity.RESULT_OK || params == null) {
            handler.onFailed("获取图片失败");
            return;
        }
        switch (requestCode) {
            case REQUEST_GALLERY:
                // A non-empty file at params.uri means the picker honoured the crop extras;
                // otherwise the picked URI is cropped now or delivered as is.
                if (params.enable && hasContent(params.uri)) {
                    // 选图程序已按参数裁剪
                    deliver(handler, params, params.uri);
                } else if (data != null && data.getData() != null) {
                    if (params.enable) {
                        handler.handleIntent(buildCropIntent(params, data.getData()), REQUEST_CROP);
                    } else {
                        deliver(handler, params, data.getData());
                    }
                } else {
                    handler.onFailed("获取图片失败");
                }
                break;
            // The camera wrote its photo to params.uri, so with cropping on that file is both the
            // crop source and its destination.
            case REQUEST_CAMERA:
                if (params.enable) {
                    handler.handleIntent(buildCropIntent(params, params.uri), REQUEST_CROP);
                } else {
                    deliver(handler, params, params.uri);
                }
                break;
            // This is REQUEST_CROP, where the crop activity wrote its output to params.uri.
            default:
                deliver(handler, params, params.uri);
                break;
        }
    }

    private static boolean hasContent(Uri uri) {
        // File.length is 0 for a missing file, so a missing output and an empty output both count
        // as no content.
        return uri != null && uri.getPath() != null && new File(uri.getPath()).length() > 0;
    }

    private static void deliver(CropHandler handler, CropParams params, Uri uri) {
        if (!params.compress) {
            handler.onPhotoCropped(uri);
            return;
        }
        // Null here means decoding or writing failed.
        Uri compressed = compress(params, uri);
        if (compressed == null) {
            handler.onFailed("图片压缩失败");
        } else {
            handler.onCompressed(compressed);
        }
    }

    /** 缩小到 compressWidth × compressHeight 以内，按 compressQuality 存为 JPEG */
    private static Uri compress(CropParams params, Uri source) {
        Bitmap bitmap = BitmapUtil.decodeSampledBitmap(params.context, source, params.compressWidth,
                params.compressHeight);
        if (bitmap == null) {
            return null;
        }
        // EXIF can only be read from a file path, so content URIs keep their decoded orientation.
        // Rotating before scaling makes the bounds below apply to the upright image.
        if (params.rotateToCorrectDirection && "file".equals(source.getScheme())) {
            bitmap = rotate(bitmap, source.getPath());
        }
        // Power-of-two sampling can leave the image larger than the bounds, so a final uniform
        // scale fits it. Example: 2000×1500 into 1000×1000 gives min(0.5, 0.667) = 0.5, so
        // 1000×750. The cap at 1 means small images are never enlarged.
        float scale = Math.min(1f, Math.min((float) params.compressWidth / bitmap.getWidth(),
                (float) params.compressHeight / bitmap.getHeight()));
        if (scale < 1f) {
            // Math.max keeps each side at least 1 pixel after truncation.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        }
        // generateUri is called only to get, and create, the cache folder; its file name is not
        // used.
        File out = new File(new File(generateUri().getPath()).getParentFile(),
                "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream stream = null;
        try {
            stream = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, params.compressQuality, stream);
            return Uri.fromFile(out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static Bitmap rotate(Bitmap bitmap, String path) {
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations are handled; any other orientation value, including
            // mirrored ones, means no rotation.
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            // If EXIF cannot be read, the bitmap is returned unrotated.
            return bitmap;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
