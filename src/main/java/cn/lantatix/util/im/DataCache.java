package cn.lantatix.util.im;

import cn.lantatix.entity.Notification;

import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory cache of the session. Push notifications (messages of the "PushConversation") are
 * kept newest first in a List&lt;Notification&gt; under their type, e.g. "job_confirm_ok".
 */
public class DataCache {
    private static final DataCache instance = new DataCache();
    private final Map<String, Object> values = new HashMap<>();

    /**
     * Parses a push message (the JSON of a Notification) and files it under its type; checked
     * false marks it unread. A message already filed is not added twice. Gson's
     * JsonSyntaxException and IllegalStateException reach the caller.
     */
    @SuppressWarnings("unchecked")
    public static Notification parseNotification(AVIMMessage message, boolean checked) {
        String json = message instanceof AVIMTextMessage ? ((AVIMTextMessage) message).getText() : message.getContent();
        Notification notification = new Gson().fromJson(json, Notification.class);
        notification.setChecked(checked);
        notification.setMessageId(message.getMessageId());
        notification.setConversationId(message.getConversationId());
        notification.setTimestamp(message.getTimestamp());
        List<Notification> list = (List<Notification>) instance.values.get(notification.getType());
        if (list == null) {
            list = new ArrayList<>();
            instance.values.put(notification.getType(), list);
        }
        for (Notification filed : list) {
            if (filed.getMessageId() != null && filed.getMessageId().equals(message.getMessageId())) {
                return notification;
            }
        }
        list.add(0, notification);
        return notification;
    }

    /**
     * total push messages arrived while offline: the latest total are fetched and filed as unread,
     * then NotificationEvent is posted.
     */
    public static void updateUnreadCount(AVIMConversation conversation, int total) {
        conversation.queryMessages(total, new UnreadNotificationsCallback());
    }
}
