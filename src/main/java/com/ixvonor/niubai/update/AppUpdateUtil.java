/*
 * Checks a server for a newer build and offers to download it. checkUpdate posts the stored
 * request params, reads the data field of the JSON reply as a Version and compares its code with
 * the installed versionCode from getVersionCode. When the server's code is higher, the callback
 * gets isUpdate with the raw reply and a dialog appears whose confirm button starts
 * DownLoadService with the download url; otherwise it gets isNoUpdate. HTTP errors, throwables
 * reported by the HTTP layer and unreadable JSON all end in the callback's onError.
 */
package com.ixvonor.niubai.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.peldevan.android.frame.http.ApiListener;
import com.peldevan.android.frame.http.HttpUtil;
import com.peldevan.android.frame.view.dialog.NiftyDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class AppUpdateUtil {
    private Context mContext;
    private RequestParams params;

    /**
     * The activity is kept as the Context for the version lookup, the dialog and starting the
     * service; params are sent as given on each check.
     */
    public AppUpdateUtil(Activity activity, RequestParams params) {
        this.mContext = activity;
        this.params = params;

    }

    public void checkUpdate(final UpdateCallBack callBack) {
        HttpUtil httpUtil = new HttpUtil();
        httpUtil.doPost(0, params, new ApiListener() {
            @Override
            public void onError(String error, int what) {
                callBack.onError();
            }

            @Override
            public void onSuccess(String result, int what) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    final Version version = JSON.parseObject(jsonObject.getString("data"), Version.class);
                    Log.v("result", "url==" + version.getUri());
                    // The server code is a string parsed as a float, e.g. "12" becomes 12.0, which
                    // beats an installed versionCode of 11 and takes the update path; an equal
                    // code does not.
                    if (Float.parseFloat(version.getCode()) > getVersionCode(mContext)) {
                        // isUpdate runs before the dialog is shown and receives the whole reply
                        // text, not only the data field.
                        callBack.isUpdate(result);
                        NiftyDialogBuilder materialDialog = new NiftyDialogBuilder(mContext);
                        materialDialog.setND_Message(version.getMessage() + "\n版本号:" + version.getName()).setND_Title("更新提示").setND_ConfirmBtnClick(new NiftyDialogBuilder.DialogBtnCallBack() {

                            @Override
                            public void dialogBtnOnClick() {
                                Intent intent = new Intent(mContext, DownLoadService.class);
                                // The url extra carries the Version uri to the download service.
                                intent.putExtra("url", version.getUri());
                                mContext.startService(intent);
                            }
                        });
                        materialDialog.show();
                    } else {
                        callBack.isNoUpdate();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError();
                }

            }

            @Override
            public void onFinish(int what) {


            }

            @Override
            public void httpThrowable(Throwable e, boolean isOnCallback, int what) {
                callBack.onError();
            }
        });

    }

    /**
     * @param context
     * @return 当前应用的版本号
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the package is not found, so any positive server code then counts as newer.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
