/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob.chat), which no registry serves.
 * Written from the app's callers (ChatAty, ChatMessageAdapter).
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages of one chat (a group, keyed by its id), oldest first. A message is held once,
 * however often it is added.
 */
public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    /** A copy of the messages, so a list an adapter holds changes only when it re-reads. */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<EMMessage>(messages);
    }

    public synchronized void addMessage(EMMessage message) {
        for (EMMessage held : messages) {
            if (held.msgId.equals(message.msgId)) {
                return;
            }
        }
        messages.add(message);
    }
}
