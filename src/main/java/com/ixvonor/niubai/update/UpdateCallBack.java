/*
 * Receives the outcome of AppUpdateUtil.checkUpdate: newer version, none, or failure.
 */
package com.ixvonor.niubai.update;

public interface UpdateCallBack {
    void isUpdate(String jsonObject);
    void isNoUpdate();
    void onError();
}
