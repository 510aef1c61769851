// Replacement for the LeanCloud IM SDK's AVIMMessageManager, written for this build: the
// registered default message handler and the conversation event handler, to which the in-process
// IM service delivers on the main thread.
package com.avos.avoscloud.im.v2;

public class AVIMMessageManager {
    private static MessageHandler<?> defaultHandler;
    private static AVIMConversationEventHandler conversationEventHandler;

    public static synchronized void registerDefaultMessageHandler(MessageHandler<?> handler) {
        defaultHandler = handler;
    }

    public static synchronized void setConversationEventHandler(AVIMConversationEventHandler handler) {
        conversationEventHandler = handler;
    }

    static synchronized AVIMConversationEventHandler getConversationEventHandler() {
        return conversationEventHandler;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static void dispatch(AVIMMessage message, AVIMConversation conversation, AVIMClient client) {
        MessageHandler target;
        synchronized (AVIMMessageManager.class) {
            target = defaultHandler;
        }
        if (target != null) {
            target.onMessage(message, conversation, client);
        }
    }
}
