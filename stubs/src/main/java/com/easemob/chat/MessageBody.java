/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob.chat), which no registry serves.
 * Written from the app's callers (ChatAty, ChatMessageAdapter).
 */
package com.easemob.chat;

/** The content of a message; the app sends and reads text bodies only. */
public abstract class MessageBody {
}
