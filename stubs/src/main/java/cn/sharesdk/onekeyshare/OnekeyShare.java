/*
 * Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare), which no registry serves.
 * Written from the app's caller (util/ShareUtils). show shares nothing outside the app: it logs
 * the share and keeps it as the last one shown, which a test reads with getLastShown().
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

public class OnekeyShare {
    private static OnekeyShare lastShown;

    private String title;
    private String text;
    private String url;
    private String titleUrl;
    private String imagePath;
    private boolean silent;
    private String platform;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** The platform to share to, by its NAME, e.g. QQ.NAME. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /** The share page would show as a dialog; nothing is shown here. */
    public void setDialogMode() {
    }

    /** Single sign-on with the platform's app is off; no platform is reached here. */
    public void disableSSOWhenAuthorize() {
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share to " + platform + ": " + title + " / " + text + " / " + url
                + " / " + titleUrl + " / " + imagePath + (silent ? " (silent)" : ""));
        synchronized (OnekeyShare.class) {
            lastShown = this;
        }
    }

    /** Test hook: the share shown last, or null. */
    public static synchronized OnekeyShare getLastShown() {
        return lastShown;
    }

    /** The platform chosen, as set by setPlatform. */
    public String getPlatform() {
        return platform;
    }
}
