package cn.lantatix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.ui.activity.ImAccounts;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.util.AppUtils;

import com.avos.avoscloud.PushService;

import io.galvafen.library.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Background: each push type reaches PushCustomReceiver through the LeanCloud replacement and does what it says. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @After
    public void tearDown() {
        ImAccounts.finishAll();
    }

    private static void push(String type, String jobId) throws Exception {
        assertTrue(PushService.deliver("EmployeeNotification", "{\"action\":\"cn.lantatix.action\",\"alert\":\"Neue Nachricht\",\"type\":\""
                + type + "\",\"job_id\":\"" + jobId + "\"}"));
        Backend.await(() -> true);
    }

    @Test
    public void eachPushTypeIsHandled() throws Exception {
        Backend.start();
        String[] tech = ImAccounts.register(false);
        ImAccounts.login(tech);
        NotificationManager manager = (NotificationManager) AppContext.me().getSystemService(Context.NOTIFICATION_SERVICE);
        String[][] types = {{"job_invite", "1"}, {"job_confirm", "2"}, {"job_remind", "3"}, {"job_apply", "5"}};
        for (int i = 0; i < types.length; i++) {
            push(types[i][0], "70" + i);
            assertFalse(AppUtils.isUnread(types[i][1], "70" + i));
            assertEquals(i + 1, shadowOf(manager).size());
        }

        push("user_forbidden", "");
        assertEquals("你的账户已被禁用", ShadowToast.getTextOfLatestToast());
        assertEquals("", Config.getString("USER_ID"));
        Intent next = shadowOf(AppContext.me()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
