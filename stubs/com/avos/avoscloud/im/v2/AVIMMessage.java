// Replacement for the LeanCloud IM SDK's AVIMMessage, written for this build: a message with its
// content, sender, conversation, id and server timestamp (set when sent through AVIMConversation).
package com.avos.avoscloud.im.v2;

public class AVIMMessage {
    protected String content;
    String from;
    String conversationId;
    String messageId;
    long timestamp;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + messageId + ", from=" + from + ", conversation=" + conversationId
                + ", timestamp=" + timestamp + ", content=" + getContent() + "}";
    }
}
