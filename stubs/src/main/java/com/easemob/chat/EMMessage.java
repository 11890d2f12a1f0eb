/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob.chat), which no registry serves.
 * Written from the app's callers (ChatAty, ChatMessageAdapter).
 */
package com.easemob.chat;

import java.util.UUID;

/**
 * One chat message. A message made by createSendMessage goes from the logged-in account; one
 * delivered by the chat server (EMChatManager.deliverIncoming) has direct RECEIVE.
 */
public class EMMessage {

    public enum Type {
        TXT
    }

    public enum ChatType {
        Chat, GroupChat, ChatRoom
    }

    public enum Direct {
        SEND, RECEIVE
    }

    /** Whether this client sent or received the message. */
    public Direct direct;

    final String msgId;
    final Type type;
    private ChatType chatType = ChatType.Chat;
    private MessageBody body;
    private String from;
    private String to;

    EMMessage(Type type, Direct direct, String from) {
        this.msgId = UUID.randomUUID().toString();
        this.type = type;
        this.direct = direct;
        this.from = from;
    }

    public static EMMessage createSendMessage(Type type) {
        return new EMMessage(type, Direct.SEND, EMChatManager.getInstance().getCurrentUser());
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    /** Sets the receiver: an account, or the group id for a group chat. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    /** The other side of the chat: the group for a group message, else the other account. */
    public String getUserName() {
        if (chatType == ChatType.Chat && direct == Direct.RECEIVE) {
            return from;
        }
        return to;
    }
}
