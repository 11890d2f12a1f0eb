/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves.
 * Written from the app's callers (MainViewPageAty, SettingAty, jpush/MyReceiver).
 * No push server is reached: init, alias and tags are recorded for this process, and a test
 * reads them with isInited, getAlias and getTags. A test sends a push as a broadcast with the
 * actions and extras below, which agree with MyReceiver's intent filter in the manifest.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    /** A JSON object of the fields the sender added. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static Context appContext;
    private static boolean inited;
    private static boolean debugMode;
    private static String alias = "";
    private static Set<String> tags = Collections.emptySet();

    /** Starts push for this Application. A new Application is a new process: nothing is set yet. */
    public static synchronized void init(Context context) {
        forProcess(context);
        inited = true;
        log("init");
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Sets the alias pushes are addressed to; an empty alias clears it. */
    public static synchronized void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        forProcess(context);
        alias = newAlias == null ? "" : newAlias;
        log("alias=" + alias);
    }

    /** Sets the tags pushes are addressed to; an empty set clears them. */
    public static synchronized void setTags(Context context, Set<String> newTags, TagAliasCallback callback) {
        forProcess(context);
        tags = newTags == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<String>(newTags));
        log("tags=" + tags);
    }

    /** Test hook: whether init was called in this process. */
    public static synchronized boolean isInited(Context context) {
        forProcess(context);
        return inited;
    }

    /** Test hook: the alias set last, "" if none. */
    public static synchronized String getAlias(Context context) {
        forProcess(context);
        return alias;
    }

    /** Test hook: the tags set last, empty if none. */
    public static synchronized Set<String> getTags(Context context) {
        forProcess(context);
        return tags;
    }

    private static void forProcess(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (app != appContext) {
            appContext = app;
            inited = false;
            alias = "";
            tags = Collections.emptySet();
        }
    }

    private static void log(String text) {
        if (debugMode) {
            Log.d(TAG, text);
        }
    }
}
