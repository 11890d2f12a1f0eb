/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob), which no registry serves.
 * Written from the app's callers (MainViewPageAty, ChatAty).
 */
package com.easemob;

/**
 * Told, on the main thread, of the chat events it registered for.
 */
public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
