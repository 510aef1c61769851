/*
 * Completion handler for a conversation update started from ChatActivity. On success it logs,
 * refreshes the cached conversations and posts UpdateChatListEvent so chat lists reload; on
 * failure it only logs through the activity's logger.
 */
package cn.lantatix.ui.activity;

import cn.lantatix.event.UpdateChatListEvent;
import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCallback;

import io.galvafen.library.core.event.EventHub;

class ConversationUpdateCallback extends AVIMConversationCallback {
    final ChatActivity activity;

    ConversationUpdateCallback(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void done(AVIMException e) {
        if (e == null) {
            activity.logger.d("jobId update info success");
            ConversationHelper.refreshConversations();
            EventHub.post(new UpdateChatListEvent());
        } else {
            activity.logger.d("jobId update info failure");
        }
    }
}
