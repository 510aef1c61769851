/*
 * Tests the technician's Settings screen, reached through the home's 个人中心 tab, each test starting
 * from a newly registered technician logged in on MainActivity. One test fills the cache
 * directory, checks that the size label changes and the directory empties on clearing, then opens
 * the agreement. Another rejects a wrong old password, changes the password, logs out to
 * LoginActivity with the token emptied, and logs back in with the new password. The last registers
 * a second account while AppServer.im is null and checks that 联系客服 then starts nothing.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.lantatix.AppContext;
import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.UserAgreementActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.ChangePasswordActivity;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.activity.technician.SettingActivity;
import cn.lantatix.util.im.ConversationHelper;

import appserver.AppServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.galvafen.library.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** From Settings: the agreement, changing the password, the cache size and clearing, logging out, and 联系客服. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The phone and password of the account made before each test; the password test types its old
     * password from here.
     */
    private String[] account;
    private MainActivity home;

    @Before
    public void setUp() throws Exception {
        account = LoginTest.newAccount(false);
        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), account[0], account[1]);
        // true waits for the login round trip before MainActivity is built from the intent it
        // started.
        home = TechnicianRegisterTest.follow(login, MainActivity.class, true);
    }

    /** Home → the 个人中心 tab → its 设置 row. */
    private SettingActivity settings() {
        // The home has loaded the user, as the 个人中心 tab reads it.
        Backend.await(() -> AppContext.me().getCurrentUser() != null);
        ArrayList<View> tab = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(tab, "个人中心", View.FIND_VIEWS_WITH_TEXT);
        ((View) tab.get(0).getParent()).performClick();
        Backend.await(() -> home.findViewById(R.id.tv_setting) != null);
        TextView row = (TextView) home.findViewById(R.id.tv_setting);
        assertEquals("设置", row.getText().toString());
        row.performClick();
        SettingActivity settings = TechnicianRegisterTest.follow(home, SettingActivity.class, false);
        // The storage permission the screen asks for is granted.
        settings.onRequestPermissionsResult(1, new String[0], new int[]{PackageManager.PERMISSION_GRANTED});
        return settings;
    }

    @Test
    public void cacheIsMeasuredAndCleared() throws Exception {
        // A 4096-byte file is written to the cache directory before Settings opens, so the size
        // label counts it.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picture.jpg"))) {
            out.write(new byte[4096]);
        }
        SettingActivity settings = settings();
        TextView size = (TextView) settings.findViewById(R.id.tv_cache);
        String before = size.getText().toString();
        settings.findViewById(R.id.lly_clear_cache).performClick();
        assertEquals("缓冲清理完成", ShadowToast.getTextOfLatestToast());
        // Only a change is required, so the test does not depend on how the size is formatted.
        assertFalse(before.equals(size.getText().toString()));
        // Clearing leaves no file in the cache directory, including the one written above.
        assertEquals(0, RuntimeEnvironment.getApplication().getCacheDir().listFiles().length);

        settings.findViewById(R.id.tv_agreement).performClick();
        UserAgreementActivity agreement = TechnicianRegisterTest.follow(settings, UserAgreementActivity.class, false);
        assertTrue(LoginTest.shows(agreement, "使用协议"));
    }

    @Test
    public void passwordIsChangedThenTheUserLogsOut() throws Exception {
        SettingActivity settings = settings();
        settings.findViewById(R.id.tv_change_password).performClick();
        ChangePasswordActivity change = TechnicianRegisterTest.follow(settings, ChangePasswordActivity.class, false);
        ((EditText) change.findViewById(R.id.et_old)).setText("wrong9");
        ((EditText) change.findViewById(R.id.et_new)).setText("next123");
        ((EditText) change.findViewById(R.id.et_repeat)).setText("next123");
        change.findViewById(R.id.tv_change).performClick();
        // Advances the main looper's clock by 500 ms so delayed work after the tap runs; the
        // answer may still come later, hence the wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Backend.await(() -> "旧密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) change.findViewById(R.id.et_old)).setText(account[1]);
        change.findViewById(R.id.tv_change).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The change screen is finishing after the tap, so the wait marks the change as done
        // before the toast is checked.
        Backend.await(change::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.tv_logout).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否确定退出？", dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // The login start is read from the application's shadow, not from the settings screen's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Logout leaves the token empty, so the login below starts from no session.
        assertEquals("", Config.getString("TOKEN"));

        // Logging in with the new password shows the change reached the server.
        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), account[0], "next123");
        assertEquals(MainActivity.class.getName(), LoginTest.nextScreen(login, true));
    }

    /** Without the customer-service conversation (not opened at sign-up), 联系客服 leaves Settings as it is. */
    @Test
    public void contactSupportWithoutItsConversation() throws Exception {
        // AppServer.im is nulled only while the account registers; the finally restores it even if
        // registration fails, so later tests still have it.
        AppServer.Im im = AppServer.im;
        AppServer.im = null;
        String[] other;
        try {
            other = LoginTest.newAccount(false);
        } finally {
            AppServer.im = im;
        }
        // Empties the token left by the set-up's login before logging in as the other account.
        Config.putString("TOKEN", "");
        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), other[0], other[1]);
        home = TechnicianRegisterTest.follow(login, MainActivity.class, true);
        SettingActivity settings = settings();
        // The wait holds until the conversation helper reports no rooms for this account.
        Backend.await(() -> ConversationHelper.getRoomSize() == 0);
        // The storage permission request the screen started is not what is checked here.
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.tv_contact_support).performClick();
        // No activity was started and the screen stays open.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
    }
}
