/*
 * Pairs an instant-messaging message with a type label. ConversationListFragment refreshes its
 * room list only when the type equals "PrivateConversation", and ignores every other type.
 */
package cn.lantatix.ui.event;

import com.avos.avoscloud.im.v2.AVIMMessage;

import io.galvafen.library.core.event.Event;

public class MessageReceiveEvent implements Event {

    private String type;
    private AVIMMessage message;

    public MessageReceiveEvent(String type, AVIMMessage message) {
        this.type = type;
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public AVIMMessage getMessage() {
        return message;
    }

    /**
     * The message is embedded through its own toString, so the output depends on the messaging
     * library's formatting.
     */
    @Override
    public String toString() {
        return "MessageReceiveEvent{" +
                "type='" + type + '\'' +
                ", message=" + message +
                '}';
    }
}
