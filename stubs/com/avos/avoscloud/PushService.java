// Replacement for the LeanCloud SDK's PushService, written for this build: records the default
// push activity and the subscribed channels (in the current installation). deliver() is the
// stand-in's way in for a push (e.g. from the backend replacement): like the SDK, data with an
// "action" goes to this app as that broadcast with the data in the extra "com.avos.avoscloud.Data";
// data without one becomes a notification ("alert") that opens the channel's or the default activity.
package com.avos.avoscloud;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushService {
    private static Class<? extends Activity> defaultCallback;
    private static final Map<String, Class<? extends Activity>> channelCallbacks = new HashMap<>();
    private static Context context;

    public static synchronized void setDefaultPushCallback(Context ctx, Class<? extends Activity> cls) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        defaultCallback = cls;
    }

    public static synchronized void subscribe(Context ctx, String channel, Class<? extends Activity> cls) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        channelCallbacks.put(channel, cls);
        List<String> channels = AVInstallation.getCurrentInstallation().channels();
        if (!channels.contains(channel)) {
            channels.add(channel);
        }
    }

    /**
     * Delivers a push to this device when channel is null or subscribed. Returns whether it was
     * delivered (false when no context is known yet or nothing would handle it).
     */
    public static synchronized boolean deliver(String channel, String data) throws JSONException {
        JSONObject json = new JSONObject(data);
        String action = json.optString("action", null);
        Class<? extends Activity> target = channelCallbacks.containsKey(channel) ? channelCallbacks.get(channel) : defaultCallback;
        if (context == null || (action == null && target == null)
                || (channel != null && !AVInstallation.getCurrentInstallation().channels().contains(channel))) {
            return false;
        }
        final Context ctx = context;
        if (action != null) {
            final Intent intent = new Intent(action).setPackage(ctx.getPackageName())
                    .putExtra("com.avos.avoscloud.Channel", channel).putExtra("com.avos.avoscloud.Data", data);
            AVOSCloud.runOnMain(new Runnable() {
                public void run() {
                    ctx.sendBroadcast(intent);
                }
            });
        } else {
            Intent open = new Intent(ctx, target).putExtra("com.avos.avoscloud.Channel", channel)
                    .putExtra("com.avos.avoscloud.Data", data).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Notification n = new Notification.Builder(ctx).setSmallIcon(ctx.getApplicationInfo().icon)
                    .setContentTitle(json.optString("title", ctx.getApplicationInfo().loadLabel(ctx.getPackageManager()).toString()))
                    .setContentText(json.optString("alert")).setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(ctx, 0, open, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
            ((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) System.currentTimeMillis(), n);
        }
        return true;
    }
}
