/*
 * Keeps a process-wide list of live activities in opening order, so the last element is the top.
 * Activities add and remove themselves, and the kill methods finish the matching entries.
 */
package com.peldevan.android.frame.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理：FrameBaseActivity 在 onCreate 入栈、onDestroy 出栈
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<Activity>();

    private AppManager() {
    }

    /**
     * Lazily creates the single instance; synchronized so two first callers cannot create two.
     */
    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 栈顶（最后打开）的 Activity，没有时返回 null */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /** 栈中是否有 cls 的实例 */
    public boolean isAddActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            // This is an exact class match, so subclasses of cls are not counted.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    /** 是否还有打开的 Activity */
    public boolean isOpenActivity() {
        return !activityStack.isEmpty();
    }

    /** 结束 cls 的所有实例 */
    public void killActivity(Class<?> cls) {
        // Iterates a copy because finishing an activity leads to its removal from the stack, which
        // must not change the list being looped over.
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /** 结束除 activity 之外的所有 Activity */
    public void KillexceptActivitiy(Activity activity) {
        for (Activity a : new ArrayList<Activity>(activityStack)) {
            // Compared by identity, so other instances of the same class are finished too.
            if (a != activity) {
                a.finish();
            }
        }
    }

    public void killAllActivity() {
        for (Activity activity : new ArrayList<Activity>(activityStack)) {
            activity.finish();
        }
    }

    /** 退出应用：结束所有 Activity */
    public void AppExit(Context context) {
        killAllActivity();
    }
}
