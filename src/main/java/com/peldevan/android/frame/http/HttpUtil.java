/*
 * Sends xUtils GET and POST requests with a 20-second connect timeout and caching disabled, then
 * routes the outcome to an ApiListener. A response containing the JSON flag error goes to onError,
 * and any other response goes to onSuccess. A communication failure re-issues the same request up
 * to three times before httpThrowable is called. onFinish reaches the listener once, from the last
 * attempt.
 */
package com.peldevan.android.frame.http;

import android.util.Log;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HttpUtil {

    /**
     * Retry counter shared by every doGet and doPost call on this instance. It is reset to 0 on
     * success or after giving up.
     */
    private int requestCount;

    /** Get */
    public void doGet(final int what, final RequestParams params, final ApiListener listener) {
        params.setConnectTimeout(20 * 1000);
        params.setCacheMaxAge(0);
        x.http().get(params, new Callback.CommonCallback<String>() {
            private boolean retrying;
            @Override
            public void onSuccess(String result) {
                Log.i("result", "success==" + result);
                requestCount = 0;

                // Both the spaced and the compact forms of the error flag count as a server-side
                // error.
                if (result.contains("\"flag\": \"error\"") || result.contains("\"flag\":\"error\"")) // 服务器检查返回错误
                    listener.onError(result, what);
                else
                    // 请求成功
                    listener.onSuccess(result, what);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 非正常错误----通信失败，最多重试3次
                Log.i("result", "error==" + ex.getMessage());
                // The count starts at 0, so failures at 0, 1 and 2 each retry, and the failure at
                // 3 gives up: four attempts in all.
                if (requestCount < 3) {
                    retrying = true;
                    doGet(what, params, listener);
                    requestCount++;
                } else {
                    requestCount = 0;
                    ex.printStackTrace();
                    listener.httpThrowable(ex, isOnCallback, what);
                }
            }

            @Override
            public void onFinished() {
                // An attempt that launched a retry skips onFinish, so the listener gets it only
                // from the attempt that finished the chain.
                if (!retrying)
                    listener.onFinish(what);
            }
        });
    }

    /** Post；参数里有文件时按 multipart 上传 */
    public void doPost(final int what, final RequestParams params, final ApiListener listener) {
        params.setConnectTimeout(20 * 1000);
        params.setCacheMaxAge(0);
        // A single File value in the body switches the whole request to multipart.
        for (KeyValue param : params.getBodyParams()) {
            if (param.value instanceof File) {
                params.setMultipart(true);
            }
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            private boolean retrying;
            @Override
            public void onSuccess(String result) {
                Log.i("result", "success==" + result);
                requestCount = 0;
                // Unlike doGet, only the compact form without a space is recognised here.
                if (result.contains("\"flag\":\"error\"")) {// 服务器检查返回错误
                    // An exception thrown by the listener is caught and sent to httpThrowable with
                    // isOnCallback false, so it does not reach xUtils.
                    try {
                        listener.onError(result, what);
                    } catch (Exception e) {
                        Log.e("result", "onError中内部代码有误，请检查");
                        e.printStackTrace();
                        listener.httpThrowable(e, false, what);
                    }
                }
                else {// 请求成功
                    try {
                        listener.onSuccess(result, what);
                    } catch (Exception e) {
                        Log.e("result", "onSucess中内部代码有误，请检查");
                        e.printStackTrace();
                        listener.httpThrowable(e, false, what);
                    }
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // 非正常错误----通信失败，最多重试3次
                Log.i("httpOnError", String.valueOf(ex.getMessage()));
                if (requestCount < 3) {
                    retrying = true;
                    doPost(what, params, listener);
                    requestCount++;
                } else {
                    requestCount = 0;
                    listener.httpThrowable(ex, isOnCallback, what);
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFinished() {
                if (!retrying)
                    listener.onFinish(what);
            }
        });
    }
}
