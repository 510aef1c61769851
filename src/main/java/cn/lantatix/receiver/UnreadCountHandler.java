/*
 * Handles offline-unread counts reported by the IM client. Counts for "PushConversation" are
 * handed to DataCache. Counts for "PrivateConversation" create or update the matching room entry
 * and post a MessageReceiveEvent. The member join, leave, kick and invite callbacks are empty.
 */
package cn.lantatix.receiver;

import cn.lantatix.ui.event.MessageReceiveEvent;
import cn.lantatix.util.im.ConversationHelper;
import cn.lantatix.util.im.DataCache;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMConversationEventHandler;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import java.util.List;

/**
 * 处理离线消息
 */
public class UnreadCountHandler extends AVIMConversationEventHandler {
    private Logger logger = LoggerFactory.getLogger(UnreadCountHandler.class);

    private void updateUnreadCount(AVIMConversation conversation, int total) {
        // A total of zero changes nothing and posts no event.
        if (total > 0) {
            logger.d("count:" + total);
            // A new room gets only its unread count, while an existing room first refreshes its
            // last message; the room must be findable right after addRoom for the chained call to
            // work.
            if (ConversationHelper.getRoomByConversation(conversation) == null) {
                ConversationHelper.addRoom(conversation);
                ConversationHelper.getRoomByConversation(conversation).setUnreadCount(total);
            } else {
                ConversationHelper.getRoomByConversation(conversation).updateLastMessage();
                ConversationHelper.getRoomByConversation(conversation).setUnreadCount(total);
            }
            // Posted with a null type and a null message, so subscribers must handle both being
            // null.
            EventHub.post(new MessageReceiveEvent(null, null));
        }
    }

    @Override
    public void onMemberLeft(AVIMClient client, AVIMConversation conversation, List<String> members, String operator) {
    }

    @Override
    public void onKicked(AVIMClient client, AVIMConversation conversation, String operator) {
    }

    @Override
    public void onInvited(AVIMClient client, AVIMConversation conversation, String operator) {
    }

    @Override
    public void onMemberJoined(AVIMClient client, AVIMConversation conversation, List<String> members, String operator) {
    }

    @Override
    public void onOfflineMessagesUnread(AVIMClient client, AVIMConversation conversation, int total) {
        if (Strings.isEquals(conversation.getName(), "PushConversation")) {
            DataCache.updateUnreadCount(conversation, total);
        } else if (Strings.isEquals(conversation.getName(), "PrivateConversation")) {
            updateUnreadCount(conversation, total);
        }
    }
}
