package cn.lantatix.util.im;

import cn.lantatix.entity.Room;
import cn.lantatix.ui.event.MessageReceiveEvent;

import com.squareup.otto.Produce;

/**
 * The offline unread counts come (UnreadCountHandler posts its MessageReceiveEvent) as soon as the
 * IM client opens at login, before a home screen has registered: a subscriber registering later is
 * handed the same cue while a room of the current user holds unread messages.
 */
class UnreadMessagesProducer {

    @Produce
    public MessageReceiveEvent produceUnread() {
        for (Room room : ConversationHelper.getRooms()) {
            if (room.getUnreadCount() > 0) {
                return new MessageReceiveEvent(null, null);
            }
        }
        return null;
    }
}
