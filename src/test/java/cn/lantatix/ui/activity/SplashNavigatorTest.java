/*
 * Checks where SplashActivity leads once its 2000 ms delay is over. The test idles Robolectric's
 * main looper for that time and reads the activity the splash started. The route depends on
 * Config's "login_type" and on whether AppContext holds a user. Pressing back during the delay
 * must stop the start.
 */
package cn.lantatix.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cn.lantatix.AppContext;
import cn.lantatix.entity.User;
import cn.lantatix.ui.activity.employer.EmployerHomeActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import io.galvafen.library.Config;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashNavigatorTest {

    /** What the launcher's start shows after the 2000 ms splash. */
    static Class<?> screenAfterSplash() throws ClassNotFoundException {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Advances the paused main looper so the delayed start runs without a real wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return Class.forName(shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedUserOpensTheHomeOfItsRole() throws Exception {
        Config.putBoolean("is_install", false);
        assertEquals(LoginActivity.class, screenAfterSplash());
        // From here on a user is stored, so login_type alone picks the screen. A value that is
        // neither employer nor employee falls back to login.
        AppContext.me().setUser(new User());
        Config.putString("login_type", "employer");
        assertEquals(EmployerHomeActivity.class, screenAfterSplash());
        Config.putString("login_type", "employee");
        assertEquals(MainActivity.class, screenAfterSplash());
        Config.putString("login_type", "manager");
        assertEquals(LoginActivity.class, screenAfterSplash());
    }

    /** Back during the splash leaves the app: no screen opens when the 2000 ms are over. */
    @Test
    public void backDuringTheSplashOpensNoScreen() {
        Config.putBoolean("is_install", false);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        splash.get().onBackPressed();
        // Destroyed before the looper advances, so the pending 2000 ms start must open nothing.
        splash.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
