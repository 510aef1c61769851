// Replacement for the LeanCloud IM SDK's AVIMConversation, written for this build: one client's
// view of a conversation on the in-process IM service (IMServer). Name and attributes are local
// until updateInfoInBackground saves them; fetchInfoInBackground reloads them. sendMessage stores
// the message and delivers a copy to every other member whose client is open in this process
// (AVIMMessageManager's default handler), else counts it for that member's next open. queryMessages
// returns the latest messages, oldest first. Callbacks come on the main thread.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * fetchInfoInBackground and updateInfoInBackground fail only when the conversation id is unknown
 * to the in-process service, and sendMessage only when this client is closed or not a member; the
 * LeanCloud SDK's calls can also fail on network errors.
 */
public class AVIMConversation {
    private final AVIMClient client;
    private final String conversationId;
    private String name;
    private List<String> members = new ArrayList<>();
    private Map<String, Object> attributes = new HashMap<>();
    private Date createdAt;
    AVIMMessage lastMessage;

    AVIMConversation(AVIMClient client, String conversationId) {
        this.client = client;
        this.conversationId = conversationId;
    }

    /** Caller holds the IMServer lock. */
    void load(IMServer.Conv c) {
        name = c.name;
        members = new ArrayList<>(c.members);
        attributes = new HashMap<>(c.attrs);
        createdAt = new Date(c.createdAt);
        lastMessage = c.messages.isEmpty() ? null : IMServer.copy(c.messages.get(c.messages.size() - 1));
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getMembers() {
        return members;
    }

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = new HashMap<>(attributes);
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public AVIMMessage getLastMessage() {
        return lastMessage;
    }

    public void read() {
        synchronized (IMServer.class) {
            IMServer.Conv c = IMServer.convs.get(conversationId);
            if (c != null) {
                c.unread.remove(client.getClientId());
            }
        }
    }

    private static AVIMException notFound(String id) {
        return new AVIMException(AVIMException.INVALID_MESSAGING_TARGET, "conversation " + id + " not found");
    }

    private static void answer(final AVIMConversationCallback callback, final AVIMException e) {
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(e);
                }
            }
        });
    }

    public void fetchInfoInBackground(AVIMConversationCallback callback) {
        synchronized (IMServer.class) {
            IMServer.Conv c = IMServer.convs.get(conversationId);
            if (c != null) {
                load(c);
            }
            answer(callback, c == null ? notFound(conversationId) : null);
        }
    }

    public void updateInfoInBackground(AVIMConversationCallback callback) {
        synchronized (IMServer.class) {
            IMServer.Conv c = IMServer.convs.get(conversationId);
            if (c != null) {
                c.name = name;
                c.attrs = new HashMap<>(attributes);
                c.updatedAt = IMServer.now();
            }
            answer(callback, c == null ? notFound(conversationId) : null);
        }
    }

    public void sendMessage(AVIMMessage message, AVIMConversationCallback callback) {
        Runnable delivery = null;
        AVIMException error = null;
        synchronized (IMServer.class) {
            IMServer.Conv c = IMServer.convs.get(conversationId);
            if (!client.opened) {
                error = new AVIMException(AVException.CONNECTION_FAILED, "client " + client.getClientId() + " is not open");
            } else if (c == null || !c.members.contains(client.getClientId())) {
                error = new AVIMException(AVIMException.INVALID_MESSAGING_TARGET, "not a member of conversation " + conversationId);
            } else {
                delivery = IMServer.store(c, client.getClientId(), message);
                lastMessage = message;
            }
        }
        answer(callback, error);
        if (delivery != null) {
            IMServer.post(delivery);
        }
    }

    public void queryMessages(AVIMMessagesQueryCallback callback) {
        queryMessages(20, callback);
    }

    public void queryMessages(int limit, AVIMMessagesQueryCallback callback) {
        queryMessages(null, 0, limit, callback);
    }

    /**
     * Up to limit messages before the given one (by id, else by timestamp; none given = the
     * latest), oldest first.
     */
    public void queryMessages(String msgId, long timestamp, int limit, final AVIMMessagesQueryCallback callback) {
        final List<AVIMMessage> result = new ArrayList<>();
        final IMServer.Conv c;
        synchronized (IMServer.class) {
            c = IMServer.convs.get(conversationId);
            if (c != null) {
                int end = -1;
                for (int i = 0; i < c.messages.size() && msgId != null && end < 0; i++) {
                    if (msgId.equals(c.messages.get(i).messageId)) {
                        end = i;
                    }
                }
                for (int i = 0; i < c.messages.size() && timestamp > 0 && end < 0; i++) {
                    if (c.messages.get(i).timestamp >= timestamp) {
                        end = i;
                    }
                }
                if (end < 0) {
                    end = c.messages.size();
                }
                for (AVIMMessage m : c.messages.subList(Math.max(0, end - limit), end)) {
                    result.add(IMServer.copy(m));
                }
            }
        }
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(c == null ? null : result, c == null ? notFound(conversationId) : null);
                }
            }
        });
    }

    @Override
    public String toString() {
        return "AVIMConversation{id=" + conversationId + ", name=" + name + ", members=" + members + ", attributes=" + attributes + "}";
    }
}
