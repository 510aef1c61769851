// Part of the replacement for the LeanCloud IM SDK, written for this build (no SDK class): the IM
// service kept in this process. It holds every conversation (members, name, attributes) with its
// messages, and per member the unread count and the count of messages that came while that
// member's client was closed. AVIMClient, AVIMConversation and AVIMConversationQuery work on it.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.AVOSCloud;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class IMServer {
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
}
