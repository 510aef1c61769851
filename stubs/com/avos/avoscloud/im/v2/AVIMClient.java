// Replacement for the LeanCloud IM SDK's AVIMClient, written for this build: one IM client per
// client id on the in-process IM service (IMServer). open/close, conversation creation and
// queries; callbacks come on the main thread. Messages sent while a member's client is closed are
// given to it on open: as unread counts (AVIMConversationEventHandler.onOfflineMessagesUnread) when
// setUnreadNotificationEnabled(true), else as the messages themselves (the SDK's default).
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.callback.AVIMClientCallback;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * Open and close report success every time (a null error on the main thread), unlike the LeanCloud
 * SDK, whose open can fail when the connection to the LeanCloud service cannot be made.
 */
public class AVIMClient {
    static final Map<String, AVIMClient> clients = new HashMap<>();
    private static boolean unreadNotificationEnabled;
    private final String clientId;
    private final Map<String, AVIMConversation> conversations = new HashMap<>();
    boolean opened;

    private AVIMClient(String clientId) {
        this.clientId = clientId;
    }

    public static AVIMClient getInstance(String clientId) {
        synchronized (IMServer.class) {
            AVIMClient client = clients.get(clientId);
            if (client == null) {
                client = new AVIMClient(clientId);
                clients.put(clientId, client);
            }
            return client;
        }
    }

    public static void setUnreadNotificationEnabled(boolean enabled) {
        unreadNotificationEnabled = enabled;
    }

    public String getClientId() {
        return clientId;
    }

    public void open(final AVIMClientCallback callback) {
        final List<AVIMConversation> unreadIn = new ArrayList<>();
        final List<Integer> counts = new ArrayList<>();
        final List<AVIMMessage> missed = new ArrayList<>();
        synchronized (IMServer.class) {
            opened = true;
            for (IMServer.Conv c : IMServer.convs.values()) {
                Integer n = c.offline.remove(clientId);
                if (n == null || n <= 0) {
                    continue;
                }
                unreadIn.add(conversationFor(c, true));
                counts.add(n);
                for (AVIMMessage m : c.messages.subList(Math.max(0, c.messages.size() - n), c.messages.size())) {
                    missed.add(IMServer.copy(m));
                }
            }
        }
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(AVIMClient.this, null);
                }
                AVIMConversationEventHandler handler = AVIMMessageManager.getConversationEventHandler();
                for (int i = 0; i < unreadIn.size() && unreadNotificationEnabled; i++) {
                    if (handler != null) {
                        handler.onOfflineMessagesUnread(AVIMClient.this, unreadIn.get(i), counts.get(i));
                    }
                }
                for (AVIMMessage m : unreadNotificationEnabled ? new ArrayList<AVIMMessage>() : missed) {
                    AVIMMessageManager.dispatch(m, getConversation(m.conversationId), AVIMClient.this);
                }
            }
        });
    }

    public void close(final AVIMClientCallback callback) {
        synchronized (IMServer.class) {
            opened = false;
        }
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(AVIMClient.this, null);
                }
            }
        });
    }

    /** This client's object for the conversation (one per id), loaded from the service when new. */
    public AVIMConversation getConversation(String conversationId) {
        synchronized (IMServer.class) {
            AVIMConversation conversation = conversations.get(conversationId);
            if (conversation == null) {
                IMServer.Conv c = IMServer.convs.get(conversationId);
                if (c != null) {
                    return conversationFor(c, false);
                }
                conversation = new AVIMConversation(this, conversationId);
                conversations.put(conversationId, conversation);
            }
            return conversation;
        }
    }

    /** Caller holds the IMServer lock. */
    AVIMConversation conversationFor(IMServer.Conv c, boolean reload) {
        AVIMConversation conversation = conversations.get(c.id);
        if (conversation == null) {
            conversation = new AVIMConversation(this, c.id);
            conversations.put(c.id, conversation);
            reload = true;
        }
        if (reload) {
            conversation.load(c);
        }
        return conversation;
    }

    public AVIMConversationQuery getQuery() {
        return new AVIMConversationQuery(this);
    }

    public void createConversation(List<String> members, Map<String, Object> attributes, AVIMConversationCreatedCallback callback) {
        createConversation(members, null, attributes, false, false, callback);
    }

    public void createConversation(List<String> members, String name, Map<String, Object> attributes, AVIMConversationCreatedCallback callback) {
        createConversation(members, name, attributes, false, false, callback);
    }

    /** The creator is always a member. isUnique returns the conversation with the same members if there is one. */
    public void createConversation(List<String> members, String name, Map<String, Object> attributes, boolean isTransient,
                                   boolean isUnique, final AVIMConversationCreatedCallback callback) {
        final LinkedHashSet<String> all = new LinkedHashSet<>(members);
        all.add(clientId);
        final AVIMConversation conversation;
        final List<AVIMClient> invited = new ArrayList<>();
        final IMServer.Conv created;
        synchronized (IMServer.class) {
            IMServer.Conv found = null;
            for (IMServer.Conv c : IMServer.convs.values()) {
                if (isUnique && found == null && new HashSet<>(c.members).equals(all)) {
                    found = c;
                }
            }
            if (!opened) {
                conversation = null;
                created = null;
            } else if (found != null) {
                conversation = conversationFor(found, true);
                created = null;
            } else {
                created = new IMServer.Conv(clientId, new ArrayList<>(all), name,
                        attributes == null ? new HashMap<String, Object>() : new HashMap<>(attributes));
                IMServer.convs.put(created.id, created);
                conversation = conversationFor(created, true);
                for (String member : all) {
                    AVIMClient other = clients.get(member);
                    if (other != null && other != this && other.opened) {
                        invited.add(other);
                    }
                }
            }
        }
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(conversation, conversation == null
                            ? new AVIMException(AVException.CONNECTION_FAILED, "client " + clientId + " is not open") : null);
                }
                AVIMConversationEventHandler handler = AVIMMessageManager.getConversationEventHandler();
                for (AVIMClient other : invited) {
                    AVIMConversation theirs;
                    synchronized (IMServer.class) {
                        theirs = other.conversationFor(created, true);
                    }
                    if (handler != null) {
                        handler.onInvited(other, theirs, clientId);
                    }
                }
            }
        });
    }
}
