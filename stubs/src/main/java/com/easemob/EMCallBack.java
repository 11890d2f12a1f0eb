/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob), which no registry serves.
 * Written from the app's callers (LoginAty, RegisAty, MainViewPageAty, ChatAty).
 */
package com.easemob;

/**
 * Result of a chat call: at most some onProgress calls, then exactly one of onSuccess or onError.
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
