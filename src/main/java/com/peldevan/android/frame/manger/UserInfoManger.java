/*
 * Stores the login flag as a boolean in the userConfig preferences file through SPUtils; it reads
 * false when it was never set.
 */
package com.peldevan.android.frame.manger;

import android.content.Context;

import com.peldevan.android.frame.utils.SPUtils;

/**
 * 登录状态，保存在 userConfig 中；应用的 UserManger 继承它保存其余用户数据
 */
public class UserInfoManger {
    private static final String FILE_NAME = "userConfig";
    private static final String KEY_IS_LOGIN = "isLogin";

    public static boolean isLogin(Context context) {
        // The cast holds because a Boolean default makes SPUtils.get return getBoolean's result.
        return (Boolean) new SPUtils(context, FILE_NAME).get(KEY_IS_LOGIN, false);
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        new SPUtils(context, FILE_NAME).put(KEY_IS_LOGIN, isLogin);
    }
}
