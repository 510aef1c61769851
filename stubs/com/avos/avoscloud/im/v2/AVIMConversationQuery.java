// Replacement for the LeanCloud IM SDK's AVIMConversationQuery, written for this build: finds
// conversations on the in-process IM service (IMServer). Keys: "m" (members), "name", "c"
// (creator), "objectId", "createdAt", "updatedAt"/"lm"; any other key, with or without the
// "attr." prefix, is an attribute. Default: 10 results, latest updated first.
package com.avos.avoscloud.im.v2;

import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

/**
 * findInBackground reports success every time, with an empty list when nothing matches, unlike the
 * LeanCloud SDK, whose query can fail with a network error.
 */
public class AVIMConversationQuery {
    private interface Condition {
        boolean test(IMServer.Conv c);
    }

    private final AVIMClient client;
    private final List<Condition> conditions = new ArrayList<>();
    private int limit = 10;

    AVIMConversationQuery(AVIMClient client) {
        this.client = client;
    }

    private static Object field(IMServer.Conv c, String key) {
        switch (key) {
            case "m": return c.members;
            case "name": return c.name;
            case "c": return c.creator;
            case "objectId": return c.id;
            case "createdAt": return c.createdAt;
            case "updatedAt":
            case "lm": return c.updatedAt;
            default: return c.attrs.get(key.startsWith("attr.") ? key.substring(5) : key);
        }
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    /** On a list field, matches when the list holds the value. */
    private static boolean matches(Object field, Object value) {
        if (field instanceof Collection && !(value instanceof Collection)) {
            for (Object o : (Collection<?>) field) {
                if (same(o, value)) {
                    return true;
                }
            }
            return false;
        }
        return same(field, value);
    }

    public AVIMConversationQuery whereEqualTo(final String key, final Object value) {
        conditions.add(new Condition() {
            public boolean test(IMServer.Conv c) {
                return matches(field(c, key), value);
            }
        });
        return this;
    }

    public AVIMConversationQuery whereContainsAll(final String key, final Collection<?> values) {
        conditions.add(new Condition() {
            public boolean test(IMServer.Conv c) {
                for (Object v : values) {
                    if (!matches(field(c, key), v)) {
                        return false;
                    }
                }
                return true;
            }
        });
        return this;
    }

    public AVIMConversationQuery containsMembers(List<String> members) {
        return whereContainsAll("m", members);
    }

    public AVIMConversationQuery setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    private boolean meetsAll(IMServer.Conv c) {
        for (Condition condition : conditions) {
            if (!condition.test(c)) {
                return false;
            }
        }
        return true;
    }

    public void findInBackground(final AVIMConversationQueryCallback callback) {
        final List<AVIMConversation> result = new ArrayList<>();
        synchronized (IMServer.class) {
            List<IMServer.Conv> found = new ArrayList<>();
            for (IMServer.Conv c : IMServer.convs.values()) {
                if (meetsAll(c)) {
                    found.add(c);
                }
            }
            Collections.sort(found, new Comparator<IMServer.Conv>() {
                public int compare(IMServer.Conv a, IMServer.Conv b) {
                    return Long.compare(b.updatedAt, a.updatedAt);
                }
            });
            for (IMServer.Conv c : found.subList(0, Math.min(limit, found.size()))) {
                result.add(client.conversationFor(c, true));
            }
        }
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(result, null);
                }
            }
        });
    }
}
