/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob.chat), which no registry serves.
 * Written from the app's callers (LoginAty, RegisAty, MainViewPageAty).
 */
package com.easemob.chat;

public class EMGroupManager {
    private static final EMGroupManager instance = new EMGroupManager();

    public static EMGroupManager getInstance() {
        return instance;
    }

    /**
     * The groups' messages are held in this process by EMChatManager, keyed by group id; there is
     * nothing to load.
     */
    public void loadAllGroups() {
    }
}
