/*
 * Robolectric tests for background messaging on a technician's account. Each test starts Backend,
 * then registers and logs in a technician through ImAccounts. Notifications are read from the
 * shadow NotificationManager, along with toasts, started intents and Config. push delivers a JSON
 * push through PushService.deliver. liveImMessagesNotify opens a second IM client that sends
 * through a private conversation and a push conversation. tearDown finishes the ImAccounts after
 * every test.
 */
package cn.lantatix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.entity.Member;
import cn.lantatix.ui.activity.ImAccounts;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.NotificationActivity;
import cn.lantatix.util.AppUtils;
import cn.lantatix.util.im.ConversationHelper;

import com.avos.avoscloud.PushService;
import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.callback.AVIMConversationCreatedCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;

import io.galvafen.library.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Background: pushes through the LeanCloud replacement to PushCustomReceiver, and live IM messages to ChatMessageHandler. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so ImAccounts is always finished.
        ImAccounts.finishAll();
    }

    /**
     * Builds the JSON by concatenation, so callers pass plain values without quotes; deliver must
     * report the push as handled.
     */
    private static void push(String type, String jobId) throws Exception {
        assertTrue(PushService.deliver("EmployeeNotification", "{\"action\":\"cn.lantatix.action\",\"alert\":\"Neue Nachricht\",\"type\":\""
                + type + "\",\"job_id\":\"" + jobId + "\"}"));
        // An always-true await serves as a pause while the receiver's work goes on.
        Backend.await(() -> true);
    }

    @Test
    public void eachPushTypeIsHandled() throws Exception {
        Backend.start();
        String[] tech = ImAccounts.register(false);
        ImAccounts.login(tech);
        NotificationManager manager = (NotificationManager) AppContext.me().getSystemService(Context.NOTIFICATION_SERVICE);
        // Each pair holds a push type and the first argument passed to AppUtils.isUnread for it.
        String[][] types = {{"job_invite", "1"}, {"job_confirm", "2"}, {"job_remind", "3"}, {"job_apply", "5"}};
        for (int i = 0; i < types.length; i++) {
            // Job ids run 700 to 703, so each push is told apart by its id.
            push(types[i][0], "70" + i);
            assertFalse(AppUtils.isUnread(types[i][1], "70" + i));
            // Each push adds exactly one notification; after the third push, with i = 2, the
            // manager holds 3.
            assertEquals(i + 1, shadowOf(manager).size());
        }

        // A user_forbidden push needs no job id; it must show the disabled toast, clear USER_ID to
        // "" and start LoginActivity.
        push("user_forbidden", "");
        assertEquals("你的账户已被禁用", ShadowToast.getTextOfLatestToast());
        assertEquals("", Config.getString("USER_ID"));
        Intent next = shadowOf(AppContext.me()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A tap on a push's notification sends its intent: the activity answering it opens on the push's tab. */
    @Test
    public void tappingAPushOpensItsTab() throws Exception {
        Backend.start();
        ImAccounts.login(ImAccounts.register(false));
        NotificationManager manager = (NotificationManager) AppContext.me().getSystemService(Context.NOTIFICATION_SERVICE);
        push("job_confirm", "710");
        // The notification's contentIntent is a PendingIntent; its shadow gives back the intent a
        // tap would send.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        // Resolving through the package manager checks which activity the app declares for that
        // intent.
        ResolveInfo answer = AppContext.me().getPackageManager().resolveActivity(tap, 0);
        assertEquals(NotificationActivity.class.getName(), answer.activityInfo.name);
        // The intent is given an explicit class so the screen can be built from it; setup takes it
        // through create, start and resume.
        ActivityController<NotificationActivity> screen = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(tap).setClassName(AppContext.me(), answer.activityInfo.name)).setup();
        // A job_confirm push must open with tv_item2 selected and tv_item1 not.
        assertTrue(screen.get().findViewById(R.id.tv_item2).isSelected());
        assertFalse(screen.get().findViewById(R.id.tv_item1).isSelected());
        // Takes the built screen down so it does not outlive the test.
        screen.pause().stop().destroy();
    }

    /** ChatMessageHandler, with the app user online: a private message from the other side, and a push conversation's invitation. */
    @Test
    public void liveImMessagesNotify() throws Exception {
        Backend.start();
        String[] tech = ImAccounts.register(false);
        ImAccounts.login(tech);
        NotificationManager manager = (NotificationManager) AppContext.me().getSystemService(Context.NOTIFICATION_SERVICE);
        // The sender id differs from the technician's by a leading 9; the name is what the
        // notification title must show.
        String[] sender = {"9" + tech[0], "Firma Nord"};
        AVIMClient other = AVIMClient.getInstance(sender[0]);
        other.open(null);
        HashMap<String, Object> attrs = new HashMap<>();
        // membersInfo lists both sides with their names; the notification title is expected to be
        // the sender's name given here.
        attrs.put("membersInfo", new ArrayList<>(Arrays.asList(new Member(sender[0], sender[1], ""), new Member(tech[0], "", ""))));
        AVIMConversation[] made = new AVIMConversation[2];
        for (int i = 0; i < 2; i++) {
            // A final copy of i is needed for the anonymous callback to capture it.
            final int k = i;
            // Conversation 0 is private and carries the members; conversation 1 is a push
            // conversation with no attributes.
            other.createConversation(Collections.singletonList(tech[0]), i == 0 ? "PrivateConversation" : "PushConversation",
                    i == 0 ? attrs : null, new AVIMConversationCreatedCallback() {
                        @Override
                        public void done(AVIMConversation conversation, AVIMException e) {
                            made[k] = conversation;
                        }
                    });
        }
        Backend.await(() -> made[1] != null);

        AVIMTextMessage hello = new AVIMTextMessage();
        hello.setText("Morgen 8 Uhr?");
        made[0].sendMessage(hello, null);
        // The message must create a room for the sender with one unread message and raise exactly
        // one notification.
        Backend.await(() -> ConversationHelper.getRoomByUserId(sender[0]) != null
                && ConversationHelper.getRoomByUserId(sender[0]).getUnreadCount() == 1 && shadowOf(manager).size() == 1);
        assertEquals(sender[1], shadowOf(manager).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TITLE));

        AVIMTextMessage invite = new AVIMTextMessage();
        // A job_invite in the push conversation is expected to notify with the company name
        // followed by 有一条新的工作邀请.
        invite.setText("{\"type\":\"job_invite\",\"job_id\":\"12\",\"company\":{\"company_name\":\"Firma Nord\"}}");
        made[1].sendMessage(invite, null);
        Backend.await(() -> shadowOf(manager).size() == 2);
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(
                n -> "Firma Nord有一条新的工作邀请".equals(n.extras.getString(Notification.EXTRA_TEXT))));

        // A push of another type names only the sender.
        AVIMTextMessage remind = new AVIMTextMessage();
        // A job_remind push must notify with just the company name as its text.
        remind.setText("{\"type\":\"job_remind\",\"job_id\":\"13\",\"company\":{\"company_name\":\"Firma Nord\"}}");
        made[1].sendMessage(remind, null);
        Backend.await(() -> shadowOf(manager).size() == 3);
        assertTrue(shadowOf(manager).getAllNotifications().stream().anyMatch(
                n -> "Firma Nord".equals(n.extras.getString(Notification.EXTRA_TEXT))));
    }
}
