package cn.lantatix.util.im;

import android.util.Log;

import cn.lantatix.ui.event.NotificationEvent;

import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;

import io.galvafen.library.core.event.EventHub;

import java.util.List;

/**
 * DataCache.updateUnreadCount: the fetched push messages are filed as unread (a bad one is logged
 * and skipped), then NotificationEvent is posted.
 */
class UnreadNotificationsCallback extends AVIMMessagesQueryCallback {

    @Override
    public void done(List<AVIMMessage> messages, AVIMException e) {
        if (e != null) {
            Log.e("DataCache", "query failed: " + e.getMessage());
            return;
        }
        for (AVIMMessage message : messages) {
            try {
                DataCache.parseNotification(message, false);
            } catch (RuntimeException ex) {
                Log.e("DataCache", "bad notification: " + message.getContent());
            }
        }
        EventHub.post(new NotificationEvent());
    }
}
