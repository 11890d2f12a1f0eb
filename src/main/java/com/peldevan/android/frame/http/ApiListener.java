/*
 * Callbacks for one HTTP request, each tagged with the caller's integer what, so one listener can
 * serve several requests.
 */
package com.peldevan.android.frame.http;

public interface ApiListener {
    /** 请求失败【服务器检查到错误，通信并没有问题】 */
    void onError(String result, int what);

    /** 网络请求返回异常【通信异常】 */
    void httpThrowable(Throwable e, boolean isOnCallback, int what);

    /** 请求成功 */
    void onSuccess(String result, int what);

    void onFinish(int what);
}
