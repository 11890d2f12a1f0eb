/*
 * Downloads an update package and hands it to the installer. A start without a "url" extra is
 * ignored. Otherwise xUtils saves the file as update.apk in the cache directory, and on success
 * the system installer is started with a file-provider URI. onFinished then stops the service with
 * this start's id.
 */
package com.ixvonor.niubai.update;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

/**
 * 下载 "url" 指向的新版本 APK 到缓存目录，完成后交给系统安装器，然后停止自己
 */
public class DownLoadService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent == null || intent.getStringExtra("url") == null) {
            // stopSelf with this start id stops the service only if no newer start has arrived
            // since.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Toast.makeText(this, "正在下载新版本", Toast.LENGTH_SHORT).show();
        RequestParams params = new RequestParams(intent.getStringExtra("url"));
        params.setSaveFilePath(new File(getCacheDir(), "update.apk").getAbsolutePath());
        // Without auto-rename, each download overwrites the same file instead of getting a new
        // name.
        params.setAutoRename(false);
        x.http().get(params, new Callback.CommonCallback<File>() {
            @Override
            public void onSuccess(File file) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(FileProvider.getUriForFile(DownLoadService.this, getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive");
                // A service has no task of its own, so NEW_TASK is required, and the read grant
                // lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(DownLoadService.this, "下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }
}
