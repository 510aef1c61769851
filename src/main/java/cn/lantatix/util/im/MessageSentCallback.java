/*
 * Runs after ConversationHelper.sendMessage. It finds the room by the target's user id, or else
 * adds the conversation as a room. It then sets the preview text and time before posting the list
 * refresh.
 */
package cn.lantatix.util.im;

import android.util.Log;

import cn.lantatix.entity.Member;
import cn.lantatix.entity.Room;
import cn.lantatix.event.UpdateChatListEvent;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import io.galvafen.library.core.event.EventHub;

/**
 * ConversationHelper.sendMessage: once sent, the room (added if missing) shows text as its last
 * message and UpdateChatListEvent is posted; a failure is logged.
 */
class MessageSentCallback extends AVIMConversationCallback {
    final Member target;
    final AVIMConversation conversation;
    final AVIMMessage message;
    final String text;

    MessageSentCallback(Member target, AVIMConversation conversation, AVIMMessage message, String text) {
        this.target = target;
        this.conversation = conversation;
        this.message = message;
        this.text = text;
    }

    @Override
    public void done(AVIMException e) {
        if (e != null) {
            Log.e("ConversationHelper", "send failed: " + e.getMessage());
            // On failure, the room keeps its earlier preview and no list event is posted.
            return;
        }
        Room room = ConversationHelper.getRoomByUserId(target.getUser_id());
        if (room == null) {
            ConversationHelper.addRoom(conversation);
            // addRoom keys rooms by conversation id, so the new room is looked up the same way
            // rather than by user id again.
            room = ConversationHelper.getRoomByConversation(conversation);
        }
        room.setContent(text);
        // Uses the sent message's timestamp, while refreshConversation stamps arrivals with the
        // device clock.
        room.setLastMessageAt(message.getTimestamp());
        EventHub.post(new UpdateChatListEvent());
    }
}
