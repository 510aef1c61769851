// Part of the replacement for the LeanCloud IM SDK, written for this build (no SDK class): the IM
// service kept in this process. It holds every conversation (members, name, attributes) with its
// messages, and per member the unread count and the count of messages that came while that
// member's client was closed. AVIMClient, AVIMConversation and AVIMConversationQuery work on it;
// send is the service's own side, which a backend reaches through LeanCloud's REST API.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class IMServer {
    static final class Conv {
        final String id = newId();
        final String creator;
        final List<String> members;
        final long createdAt = now();
        long updatedAt = createdAt;
        String name;
        Map<String, Object> attrs;
        final List<AVIMMessage> messages = new ArrayList<>();
        final Map<String, Integer> unread = new HashMap<>();
        final Map<String, Integer> offline = new HashMap<>();

        Conv(String creator, List<String> members, String name, Map<String, Object> attrs) {
            this.creator = creator;
            this.members = members;
            this.name = name;
            this.attrs = attrs;
        }
    }

    static final Map<String, Conv> convs = new LinkedHashMap<>();
    private static final SecureRandom random = new SecureRandom();
    private static long lastTimestamp;

    private IMServer() {
    }

    static synchronized String newId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) {
            sb.append(Character.forDigit(random.nextInt(16), 16));
        }
        return sb.toString();
    }

    /** Server time, strictly increasing so that messages are ordered by timestamp. */
    static synchronized long now() {
        lastTimestamp = Math.max(System.currentTimeMillis(), lastTimestamp + 1);
        return lastTimestamp;
    }

    /** Each reader gets its own message object, as each would decode its own from the wire. */
    static AVIMMessage copy(AVIMMessage m) {
        AVIMMessage c;
        try {
            c = m.getClass().newInstance();
        } catch (Exception e) {
            c = new AVIMMessage();
        }
        c.setContent(m.getContent());
        c.from = m.from;
        c.conversationId = m.conversationId;
        c.messageId = m.messageId;
        c.timestamp = m.timestamp;
        return c;
    }

    static void post(Runnable r) {
        AVOSCloud.runOnMain(r);
    }

    /**
     * The service sends as its client from, which need not be open here: it opens the conversation
     * called name with the member to (or takes the one of that name they have), with the
     * attributes of the JSON object attrs decoded as the SDK decodes them (arrays as JSONArray),
     * then sends text in it as a text message unless text is null. The member gets the message at
     * once when its client is open here, else on its next open.
     */
    public static void send(String from, String to, String name, String attrs, String text) {
        AVIMTextMessage message = new AVIMTextMessage();
        synchronized (IMServer.class) {
            Conv conv = null;
            for (Conv c : convs.values()) {
                if (name.equals(c.name) && c.members.size() == 2 && c.members.contains(from) && c.members.contains(to)) {
                    conv = c;
                }
            }
            if (conv == null) {
                conv = new Conv(from, new ArrayList<>(Arrays.asList(to, from)), name, decode(attrs));
                convs.put(conv.id, conv);
            }
            if (text == null) {
                return;
            }
            message.setText(text);
            post(store(conv, from, message));
        }
    }

    /**
     * Caller holds the lock. The message from a member is stamped, kept in c and counted unread for
     * the other members; it is counted offline for those whose client is closed. Returns the
     * hand-over to the open ones (their conversation shows it as the last), for the caller to post.
     */
    static Runnable store(Conv c, String from, AVIMMessage message) {
        message.from = from;
        message.conversationId = c.id;
        message.messageId = newId();
        message.timestamp = now();
        c.messages.add(copy(message));
        c.updatedAt = message.timestamp;
        final List<AVIMClient> receivers = new ArrayList<>();
        final List<AVIMConversation> theirs = new ArrayList<>();
        final List<AVIMMessage> copies = new ArrayList<>();
        for (String member : c.members) {
            if (member.equals(from)) {
                continue;
            }
            c.unread.merge(member, 1, Integer::sum);
            AVIMClient other = AVIMClient.clients.get(member);
            if (other != null && other.opened) {
                AVIMConversation conversation = other.conversationFor(c, false);
                conversation.lastMessage = copy(message);
                receivers.add(other);
                theirs.add(conversation);
                copies.add(copy(message));
            } else {
                c.offline.merge(member, 1, Integer::sum);
            }
        }
        return new Runnable() {
            public void run() {
                for (int i = 0; i < receivers.size(); i++) {
                    AVIMMessageManager.dispatch(copies.get(i), theirs.get(i), receivers.get(i));
                }
            }
        };
    }

    private static Map<String, Object> decode(String attrs) {
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject json = new JSONObject(attrs == null ? "{}" : attrs);
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, json.get(key));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return map;
    }
}
