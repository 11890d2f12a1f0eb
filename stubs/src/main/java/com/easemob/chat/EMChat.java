/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob.chat), which no registry serves.
 * Written from the app's callers (FirstPageAty, MainViewPageAty).
 */
package com.easemob.chat;

import android.content.Context;

public class EMChat {
    private static final EMChat instance = new EMChat();

    public static EMChat getInstance() {
        return instance;
    }

    /** Readies the in-process chat service for this Application. */
    public void init(Context context) {
        EMChatManager.getInstance().init(context);
    }

    /** With debug mode on, the chat service logs what it does. */
    public void setDebugMode(boolean debugMode) {
        EMChatManager.getInstance().setDebugMode(debugMode);
    }
}
