/*
 * Each public method builds an Intent for its target screen, then one private method registers the
 * channel, wraps the Intent and posts the notification. The notification id decides replacement: a
 * sender's id reuses one slot, while a time-based id makes each push a new entry.
 */
package cn.lantatix.util.im;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import cn.lantatix.R;
import cn.lantatix.entity.Member;
import cn.lantatix.ui.activity.ChatActivity;
import cn.lantatix.ui.activity.technician.NotificationActivity;

/**
 * Posts the system notifications of the IM layer: a chat message from a member (opens the chat
 * with them) and a push notification (opens the notification centre).
 */
public class ImNotifications {
    private static final String CHANNEL_ID = "im";

    /**
     * One notification per sender: a newer message from the same member replaces the older one.
     */
    public static void sendMemberMessage(Context context, Member from, String text) {
        Intent intent = new Intent(context, ChatActivity.class).putExtra("params_from_user", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A missing user id falls back to the empty string, so all such senders share id 0 and
        // replace each other.
        String id = from.getUser_id() == null ? "" : from.getUser_id();
        notify(context, id.hashCode(), from.getName(), text, intent);
    }

    public static void sendNotification(Context context, String title, String content) {
        Intent intent = new Intent(context, NotificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Masking the current time to 31 bits gives a non-negative int, so pushes usually get
        // distinct ids; two in the same millisecond share one.
        notify(context, (int) (System.currentTimeMillis() & 0x7fffffff), title, content, intent);
    }

    private static void notify(Context context, int id, String title, String content, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The request code equals the notification id, so each notification keeps its own
        // PendingIntent; FLAG_UPDATE_CURRENT refreshes the extras when an id repeats, so the
        // newest sender opens.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        manager.notify(id, builder.build());
    }
}
