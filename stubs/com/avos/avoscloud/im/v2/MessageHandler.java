// Replacement for the LeanCloud IM SDK's MessageHandler, written for this build: receives the
// messages of the class it is registered for (AVIMMessageManager).
package com.avos.avoscloud.im.v2;

public abstract class MessageHandler<T extends AVIMMessage> {
    public abstract void onMessage(T message, AVIMConversation conversation, AVIMClient client);

    public abstract void onMessageReceipt(T message, AVIMConversation conversation, AVIMClient client);
}
