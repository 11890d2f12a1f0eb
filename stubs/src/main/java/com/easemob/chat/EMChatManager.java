/*
 * Stand-in for the Easemob IM SDK 2.x (com.easemob.chat), which no registry serves.
 * Written from the app's callers (LoginAty, RegisAty, MainViewPageAty, SettingAty, ChatAty).
 * It replaces the chat server with one in this process: login, conversations keyed by group id,
 * sending, listeners, logout, and two calls by which a test acts as the server
 * (deliverIncoming, loginElsewhere).
 */
package com.easemob.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.util.NetUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class EMChatManager {
    private static final String TAG = "EMChatManager";

    /** Error codes given to EMCallBack.onError. */
    public static final int ERROR_INVALID_USER = -1005;
    public static final int ERROR_NOT_LOGGED_IN = -1001;
    public static final int ERROR_NO_NETWORK = -1002;
    public static final int ERROR_NO_RECEIVER = -1003;
    /** Given to EMConnectionListener.onDisconnected when the account logs in elsewhere. */
    public static final int ERROR_LOGGED_IN_ELSEWHERE = -1014;

    private static final EMChatManager instance = new EMChatManager();

    /** Calls that would go to the chat server run here, one after another, off the main thread. */
    private final ExecutorService server = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "chat-server");
            thread.setDaemon(true);
            return thread;
        }
    });

    private Context appContext;
    private boolean debugMode;
    private String currentUser;
    private final Map<String, EMConversation> conversations = new HashMap<String, EMConversation>();
    private final Map<EMEventListener, List<EMNotifierEvent.Event>> eventListeners =
            new IdentityHashMap<EMEventListener, List<EMNotifierEvent.Event>>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return instance;
    }

    /**
     * Called by EMChat.init. A new Application is a new process, so the chat starts afresh;
     * init again in the same process keeps what it holds.
     */
    synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == null) {
            app = context;
        }
        if (app != appContext) {
            appContext = app;
            currentUser = null;
            conversations.clear();
            eventListeners.clear();
            connectionListeners.clear();
        }
    }

    synchronized void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    synchronized String getCurrentUser() {
        return currentUser;
    }

    /**
     * Logs in off the main thread. Succeeds for a non-empty account and password while the
     * network is up; then tells the connection listeners.
     */
    public void login(final String user, final String pwd, final EMCallBack callBack) {
        server.execute(new Runnable() {
            @Override
            public void run() {
                if (user == null || user.length() == 0 || pwd == null || pwd.length() == 0) {
                    callBack.onError(ERROR_INVALID_USER, "invalid user or password");
                    return;
                }
                if (!networkUp()) {
                    callBack.onError(ERROR_NO_NETWORK, "no network");
                    return;
                }
                synchronized (EMChatManager.this) {
                    currentUser = user;
                }
                log("logged in as " + user);
                callBack.onSuccess();
                for (final EMConnectionListener listener : connectionListeners()) {
                    onMain(new Runnable() {
                        @Override
                        public void run() {
                            listener.onConnected();
                        }
                    });
                }
            }
        });
    }

    /** Ends the session. The conversations stay, as on the device. */
    public synchronized void logout() {
        log("logged out " + currentUser);
        currentUser = null;
    }

    /** The conversations are held in this process already; there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<String, EMConversation>(conversations);
    }

    /** The conversation with this account or group; made when first asked for. */
    public synchronized EMConversation getConversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation();
            conversations.put(id, conversation);
        }
        return conversation;
    }

    /** Registers (again) a listener for these events; it is called on the main thread. */
    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        eventListeners.put(listener, Arrays.asList(events));
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        eventListeners.remove(listener);
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        connectionListeners.remove(listener);
    }

    /**
     * Sends off the main thread. It fails while logged out, without network or without a
     * receiver; else the message is in its conversation (once) and onSuccess is called.
     */
    public void sendMessage(final EMMessage message, final EMCallBack callBack) {
        server.execute(new Runnable() {
            @Override
            public void run() {
                if (getCurrentUser() == null) {
                    callBack.onError(ERROR_NOT_LOGGED_IN, "not logged in");
                    return;
                }
                if (!networkUp()) {
                    callBack.onError(ERROR_NO_NETWORK, "no network");
                    return;
                }
                String to = message.getTo();
                if (to == null || to.length() == 0) {
                    callBack.onError(ERROR_NO_RECEIVER, "no receiver");
                    return;
                }
                getConversation(to).addMessage(message);
                log("sent to " + to);
                callBack.onSuccess();
            }
        });
    }

    /**
     * Test hook, acting as the chat server: delivers a text message that account {@code from}
     * sent to group {@code groupId}. While someone is logged in it is added to the group's
     * conversation and EventNewMessage goes to the listeners on the main thread; returns the
     * message. While logged out nothing is delivered and null is returned.
     */
    public EMMessage deliverIncoming(String groupId, String from, String text) {
        if (getCurrentUser() == null) {
            return null;
        }
        EMMessage message = new EMMessage(EMMessage.Type.TXT, EMMessage.Direct.RECEIVE, from);
        message.setChatType(EMMessage.ChatType.GroupChat);
        message.setReceipt(groupId);
        message.addBody(new TextMessageBody(text));
        getConversation(groupId).addMessage(message);
        final EMNotifierEvent event = new EMNotifierEvent(EMNotifierEvent.Event.EventNewMessage, message);
        List<EMEventListener> listeners = new ArrayList<EMEventListener>();
        synchronized (this) {
            for (Map.Entry<EMEventListener, List<EMNotifierEvent.Event>> entry : eventListeners.entrySet()) {
                if (entry.getValue().contains(event.getEvent())) {
                    listeners.add(entry.getKey());
                }
            }
        }
        for (final EMEventListener listener : listeners) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    listener.onEvent(event);
                }
            });
        }
        return message;
    }

    /**
     * Test hook, acting as the chat server: {@code account} logs in on another device. If it is
     * the account logged in here, this session ends and the connection listeners get
     * onDisconnected(-1014) on the main thread.
     */
    public void loginElsewhere(String account) {
        synchronized (this) {
            if (currentUser == null || !currentUser.equals(account)) {
                return;
            }
            currentUser = null;
        }
        for (final EMConnectionListener listener : connectionListeners()) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    listener.onDisconnected(ERROR_LOGGED_IN_ELSEWHERE);
                }
            });
        }
    }

    private synchronized List<EMConnectionListener> connectionListeners() {
        return new ArrayList<EMConnectionListener>(connectionListeners);
    }

    private boolean networkUp() {
        Context context;
        synchronized (this) {
            context = appContext;
        }
        return context != null && NetUtils.hasNetwork(context);
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void log(String text) {
        if (debugMode) {
            Log.d(TAG, text);
        }
    }
}
