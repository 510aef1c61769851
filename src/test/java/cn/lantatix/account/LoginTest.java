/*
 * Exercises LoginActivity against the local backend and provides the login helpers the other
 * account tests call. newAccount registers a user through the app's AccountApi, login fills and
 * taps the form, and nextIntent and nextScreen read the activities a screen starts, skipping
 * intents without a component. The tests check that an employer signs in by email and lands on
 * EmployerHomeActivity while a technician signs in by phone and lands on MainActivity. They also
 * check that an empty field disables the button, a wrong password shows a toast and stays, and a
 * malformed account is refused.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.entity.Skill;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.util.ServiceHolder;

import io.galvafen.library.Config;

import java.util.HashMap;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Logging in (both roles) and its checked mistakes, through LoginActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Built fresh before each test and torn down after it, so the login screen is closed even when
     * an assertion fails.
     */
    private ActivityController<LoginActivity> controller;

    /** Set-up for the account tests: a fresh account made through the app's AccountApi. */
    public static String[] newAccount(boolean employer) throws Exception {
        // Called here so the helper also works from other classes whose set-up did not start the
        // backend.
        Backend.start();
        HashMap<String, Object> form = new HashMap<>();
        // Employers get a clock-based email; technicians get "13" plus 100000000 +
        // nextInt(899999999), which lies in 100000000..999999998, e.g. 13 and 100000042 give the
        // 11-digit 13100000042.
        String name = employer ? "e" + System.nanoTime() + "@mail.example" : "13" + (100000000 + new Random().nextInt(899999999));
        // The role picks both the login field (email or phone) and the name field (company_name or
        // name).
        form.put("role", employer ? "employer" : "employee");
        form.put("password", "abc123");
        form.put(employer ? "email" : "phone", name);
        form.put(employer ? "company_name" : "name", "Test");
        // A refused registration fails the calling test here rather than later at login.
        assertTrue(ServiceHolder.getAccountApi().register(form).execute().isSuccessful());
        return new String[]{name, "abc123"};
    }

    /** Types the account and password into LoginActivity and taps the login button. */
    public static LoginActivity login(ActivityController<LoginActivity> c, String user, String password) {
        // setup() creates, starts, resumes and shows the activity before the fields are filled.
        LoginActivity a = c.setup().get();
        ((EditText) a.findViewById(R.id.et_user)).setText(user);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        return a;
    }

    /** Waits for the next screen the activity starts (permission requests skipped); null if none within the wait. */
    public static String nextScreen(android.app.Activity a, boolean wait) {
        android.content.Intent next = nextIntent(a, wait);
        // getComponent cannot be null here, because nextIntent keeps only intents that name a
        // component.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The intent of the next screen the activity starts (permission requests skipped); null if none. */
    public static android.content.Intent nextIntent(android.app.Activity a, boolean wait) {
        android.content.Intent[] next = new android.content.Intent[1];
        // Consumes started intents until one names a component; implicit ones such as permission
        // requests are dropped on the way, and the one-element array lets the lambda hand the
        // match out.
        java.util.function.BooleanSupplier found = () -> {
            for (android.content.Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        };
        // With wait the supplier is polled through Backend.await until it finds an intent; without
        // it there is one pass over what is already queued, so null means nothing has been started
        // yet.
        if (wait) {
            Backend.await(found);
        } else {
            found.getAsBoolean();
        }
        return next[0];
    }

    /** Whether a visible text view of the activity shows the text. */
    public static boolean shows(android.app.Activity a, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case, not
        // only exact matches.
        a.getWindow().getDecorView().findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) {
            // Matches in hidden views or inactive tabs are skipped, so only text the user could
            // see counts.
            if (v.isShown()) {
                return true;
            }
        }
        return false;
    }

    @Before
    public void setUp() {
        Backend.start();
        controller = Robolectric.buildActivity(LoginActivity.class);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void employerLogsInByEmailAndTechnicianByPhone() throws Exception {
        String[] employer = newAccount(true);
        LoginActivity a = login(controller, employer[0], employer[1]);
        assertEquals(EmployerHomeActivity.class.getName(), nextScreen(a, true));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("employer", Config.getString("login_type"));
        assertFalse(Config.getString("TOKEN").isEmpty());
        // The skill table is filled locally in the background after an employer login, so its
        // count is polled.
        Backend.await(() -> DataSupport.count(Skill.class) > 0);

        String[] technician = newAccount(false);
        // A second controller is needed because the first screen has already moved on; it is
        // destroyed here, as the tear-down only handles the first one.
        ActivityController<LoginActivity> c2 = Robolectric.buildActivity(LoginActivity.class);
        LoginActivity b = login(c2, technician[0], technician[1]);
        assertEquals(MainActivity.class.getName(), nextScreen(b, true));
        assertEquals("employee", Config.getString("login_type"));
        c2.destroy();
    }

    @Test
    public void emptyFieldDisablesLoginAndWrongPasswordIsShown() throws Exception {
        String[] technician = newAccount(false);
        // An empty password leaves the login button disabled before any request is made.
        LoginActivity a = login(controller, technician[0], "");
        assertFalse(a.findViewById(R.id.tv_login).isEnabled());
        ((EditText) a.findViewById(R.id.et_password)).setText("wrong1");
        a.findViewById(R.id.tv_login).performClick();
        Backend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // false checks only what is already queued, confirming no screen was started after the
        // wrong password.
        assertEquals(null, nextScreen(a, false));
        ((EditText) a.findViewById(R.id.et_user)).setText("abc");
        a.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入正确的账号", ShadowToast.getTextOfLatestToast());
    }
}
