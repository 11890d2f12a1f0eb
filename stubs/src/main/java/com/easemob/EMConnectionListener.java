/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob), which no registry serves.
 * Written from the app's callers (MainViewPageAty, ChatAty).
 */
package com.easemob;

/**
 * Told, on the main thread, when the chat connection is made or lost. onDisconnected gets
 * -1014 when the account logged in on another device.
 */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
