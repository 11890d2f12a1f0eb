/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob), which no registry serves.
 * Written from the app's callers (MainViewPageAty, ChatAty).
 */
package com.easemob;

/**
 * One chat event. For EventNewMessage the data is the EMMessage received.
 */
public class EMNotifierEvent {

    public enum Event {
        EventNewMessage, EventOfflineMessage, EventDeliveryAck, EventReadAck
    }

    private final Event event;
    private final Object data;

    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
