/*
 * Turns custom push broadcasts into system notifications. onReceive parses the JSON in the
 * "com.avos.avoscloud.Data" extra, copies its "type" onto the intent, and shows a notification
 * whose tap opens that intent; sound and vibration follow the device ringer mode. Depending on the
 * type, it passes the job id to AppUtils.addReadedId with a category key, or for "user_forbidden"
 * shows a toast and returns to the login page. A NotificationEvent is posted after every
 * broadcast, even when the action differs or the JSON fails to parse.
 */
package cn.lantatix.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;

import cn.lantatix.AppContext;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.NotificationActivity;
import cn.lantatix.ui.event.NotificationEvent;
import cn.lantatix.util.AppUtils;

import com.avos.avoscloud.PushService;
import com.avos.avospush.notification.NotificationCompat;

import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.core.event.EventHub;
import io.galvafen.library.util.Strings;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles push broadcasts with action "cn.lantatix.action". It shows a notification and records
 * the job id under a category chosen by push type.
 */
public class PushCustomReceiver extends BroadcastReceiver {
    private Logger logger = LoggerFactory.getLogger(PushCustomReceiver.class);

    private void showNotification(Context context, Intent intent, String contetString) {
        // With request code 0 and FLAG_UPDATE_CURRENT, matching intents share one PendingIntent
        // whose extras are replaced by the latest intent's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.m_app_name))
                .setContentText(contetString)
                .setTicker(contetString);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        applyRingerMode(context, builder);

        // Math.random() * 10000 + 1 lies in [1, 10001), so the id is 1 to 10000 and notifications
        // usually stack; a repeated id replaces the earlier notification.
        int randomNumber = (int) (Math.random() * 10000 + 1);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(randomNumber, builder.build());
    }

    private void applyRingerMode(Context context, NotificationCompat.Builder builder) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent mode adds neither sound nor vibration, and vibrate mode skips the sound; the
        // pattern waits 500 ms, then vibrates for 1000 ms.
        switch (audioManager.getRingerMode()) {
            case AudioManager.RINGER_MODE_SILENT:
                break;
            case AudioManager.RINGER_MODE_NORMAL:
                builder.setVibrate(new long[]{500, 1000});
                builder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
                break;
            case AudioManager.RINGER_MODE_VIBRATE:
                builder.setVibrate(new long[]{500, 1000});
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        logger.e("Get Broadcast");
        try {
            if (Strings.isEquals(intent.getAction(), "cn.lantatix.action")) {
                PushService.setDefaultPushCallback(AppContext.me().getBaseContext(), NotificationActivity.class);
                // getString and get throw JSONException for a missing key, which the catch below
                // logs.
                JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
                String contetString = json.getString("alert");
                String type = json.get("type").toString();
                // The type is stored on the intent before it becomes the notification's content
                // intent, so the activity opened by a tap can read it.
                intent.putExtra("type", type);
                showNotification(context, intent, contetString);
                // Mapping: job_invite to "1", job_confirm to "2", job_remind to "3", and any type
                // other than user_forbidden to "5"; that fallback still reads job_id, so a type
                // without one ends in the JSONException catch after the notification is already
                // shown.
                if (Strings.isEquals(json.get("type").toString(), "job_invite")) {
                    AppUtils.addReadedId("1", json.get("job_id").toString());
                } else if (Strings.isEquals(json.get("type").toString(), "job_confirm")) {
                    AppUtils.addReadedId("2", json.get("job_id").toString());
                }else if (Strings.isEquals(json.get("type").toString(), "job_remind")) {
                    AppUtils.addReadedId("3", json.get("job_id").toString());
                }else if (Strings.isEquals(json.get("type").toString(), "user_forbidden")) {
                    ToastHelper.showMessage(AppContext.me().getBaseContext(),"你的账户已被禁用");
                    AppContext.me().exitToLoginPage();
                } else {
                    AppUtils.addReadedId("5", json.get("job_id").toString());
                }
            }
        } catch (JSONException e) {
            Log.e("TAG", "JSONException: " + e.getMessage());
        }
        EventHub.post(new NotificationEvent());
    }
}
