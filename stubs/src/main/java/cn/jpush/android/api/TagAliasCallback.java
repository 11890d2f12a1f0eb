/*
 * Stand-in for the JPush SDK (cn.jpush.android.api), which no registry serves.
 * Written from the app's callers (MainViewPageAty, SettingAty).
 */
package cn.jpush.android.api;

/** The type of setAlias/setTags' last argument. The app always passes null, so no member is needed. */
public interface TagAliasCallback {
}
