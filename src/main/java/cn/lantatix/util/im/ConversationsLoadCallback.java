package cn.lantatix.util.im;

import android.util.Log;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationQueryCallback;

import io.galvafen.library.core.event.Event;
import io.galvafen.library.core.event.EventHub;

import java.util.List;

/**
 * ConversationHelper.loadConversations: the user's conversations fill the room cache, then the
 * given event is posted (also on failure, with the cache unchanged).
 */
class ConversationsLoadCallback extends AVIMConversationQueryCallback {
    final String me;
    final Event done;

    ConversationsLoadCallback(String me, Event done) {
        this.me = me;
        this.done = done;
    }

    @Override
    public void done(List<AVIMConversation> list, AVIMException e) {
        if (e == null) {
            ConversationHelper.fillRooms(me, list);
        } else {
            Log.e("ConversationHelper", "query failed: " + e.getMessage());
        }
        EventHub.post(done);
    }
}
