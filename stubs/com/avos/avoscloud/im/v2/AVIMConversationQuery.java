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
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class AVIMConversationQuery {
    private interface Condition {
        boolean test(IMServer.Conv c);
    }

    private final AVIMClient client;
    private final List<Condition> conditions = new ArrayList<>();
    private int limit = 10;
    private int skip;
    private String orderKey = "updatedAt";
    private boolean descending = true;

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
        if (a instanceof Number && b instanceof Number) return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        return Objects.equals(a, b);
    }

    /** On a list field, matches when the list holds the value. */
    private static boolean matches(Object field, Object value) {
        if (field instanceof Collection && !(value instanceof Collection)) {
            for (Object o : (Collection<?>) field) if (same(o, value)) return true;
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

    public AVIMConversationQuery whereNotEqualTo(final String key, final Object value) {
        conditions.add(new Condition() {
            public boolean test(IMServer.Conv c) {
                return !matches(field(c, key), value);
            }
        });
        return this;
    }

    public AVIMConversationQuery whereContainedIn(final String key, final Collection<?> values) {
        conditions.add(new Condition() {
            public boolean test(IMServer.Conv c) {
                for (Object v : values) if (matches(field(c, key), v)) return true;
                return false;
            }
        });
        return this;
    }

    public AVIMConversationQuery whereContainsAll(final String key, final Collection<?> values) {
        conditions.add(new Condition() {
            public boolean test(IMServer.Conv c) {
                for (Object v : values) if (!matches(field(c, key), v)) return false;
                return true;
            }
        });
        return this;
    }

    public AVIMConversationQuery whereSizeEqual(final String key, final int size) {
        conditions.add(new Condition() {
            public boolean test(IMServer.Conv c) {
                Object f = field(c, key);
                return f instanceof Collection && ((Collection<?>) f).size() == size;
            }
        });
        return this;
    }

    public AVIMConversationQuery containsMembers(List<String> members) {
        return whereContainsAll("m", members);
    }

    /** Conversations whose members are exactly these (and this client when includeSelf). */
    public AVIMConversationQuery withMembers(List<String> members, boolean includeSelf) {
        Set<String> all = new HashSet<>(members);
        if (includeSelf) all.add(client.getClientId());
        return whereContainsAll("m", all).whereSizeEqual("m", all.size());
    }

    public AVIMConversationQuery withMembers(List<String> members) {
        return withMembers(members, false);
    }

    public AVIMConversationQuery setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public AVIMConversationQuery setSkip(int skip) {
        this.skip = skip;
        return this;
    }

    public AVIMConversationQuery orderByAscending(String key) {
        orderKey = key;
        descending = false;
        return this;
    }

    public AVIMConversationQuery orderByDescending(String key) {
        orderKey = key;
        descending = true;
        return this;
    }

    public void findInBackground(final AVIMConversationQueryCallback callback) {
        final List<AVIMConversation> result = new ArrayList<>();
        synchronized (IMServer.class) {
            List<IMServer.Conv> found = new ArrayList<>();
            outer:
            for (IMServer.Conv c : IMServer.convs.values()) {
                for (Condition condition : conditions) if (!condition.test(c)) continue outer;
                found.add(c);
            }
            Collections.sort(found, new Comparator<IMServer.Conv>() {
                @SuppressWarnings({"unchecked", "rawtypes"})
                public int compare(IMServer.Conv a, IMServer.Conv b) {
                    Object x = field(a, orderKey), y = field(b, orderKey);
                    int r = x == null ? (y == null ? 0 : 1) : y == null ? -1
                            : x instanceof Comparable ? ((Comparable) x).compareTo(y) : 0;
                    return descending && x != null && y != null ? -r : r;
                }
            });
            for (IMServer.Conv c : found.subList(Math.min(skip, found.size()), Math.min(skip + limit, found.size()))) {
                result.add(client.conversationFor(c, true));
            }
        }
        IMServer.post(new Runnable() {
            public void run() {
                if (callback != null) callback.done(result, null);
            }
        });
    }
}
