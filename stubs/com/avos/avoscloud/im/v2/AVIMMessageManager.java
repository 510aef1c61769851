// Replacement for the LeanCloud IM SDK's AVIMMessageManager, written for this build: the
// registered message handlers (by message class, else the default one) and the conversation event
// handler, to which the in-process IM service delivers on the main thread.
package com.avos.avoscloud.im.v2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AVIMMessageManager {
    private static MessageHandler<?> defaultHandler;
    private static final Map<Class<?>, Set<MessageHandler<?>>> handlers = new LinkedHashMap<>();
    private static AVIMConversationEventHandler conversationEventHandler;

    public static synchronized void registerDefaultMessageHandler(MessageHandler<?> handler) {
        defaultHandler = handler;
    }

    public static synchronized void registerMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        if (!handlers.containsKey(clazz)) handlers.put(clazz, new LinkedHashSet<MessageHandler<?>>());
        handlers.get(clazz).add(handler);
    }

    public static synchronized void unregisterMessageHandler(Class<? extends AVIMMessage> clazz, MessageHandler<?> handler) {
        if (handlers.containsKey(clazz)) handlers.get(clazz).remove(handler);
    }

    public static synchronized void setConversationEventHandler(AVIMConversationEventHandler handler) {
        conversationEventHandler = handler;
    }

    static synchronized AVIMConversationEventHandler getConversationEventHandler() {
        return conversationEventHandler;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        List<MessageHandler> targets = new ArrayList<>();
        synchronized (AVIMMessageManager.class) {
            for (Map.Entry<Class<?>, Set<MessageHandler<?>>> e : handlers.entrySet()) {
                if (e.getKey().isInstance(message)) targets.addAll(e.getValue());
            }
            if (targets.isEmpty() && defaultHandler != null) targets.add(defaultHandler);
        }
        for (MessageHandler h : targets) h.onMessage(message, conversation, client);
    }
}
