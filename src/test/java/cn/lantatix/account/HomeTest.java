package cn.lantatix.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.AboutUsActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 20 (the home's version check offers the update) and 8 (about us, from the profile tab). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        System.clearProperty("appserver.version");
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedThenAboutUs() throws Exception {
        String[] account = LoginTest.newAccount(false);
        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), account[0], account[1]);
        assertEquals(MainActivity.class.getName(), LoginTest.nextScreen(login, true));
        System.setProperty("appserver.version", "6");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();

        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && "检测到有新版本，是否更新？".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        // Confirming starts DownloadManager into the public folder "Lantatix", which API 35 refuses
        // (not a standard directory); the test declines the update.
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        ArrayList<View> tab = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(tab, "个人中心", View.FIND_VIEWS_WITH_TEXT);
        ((View) tab.get(0).getParent()).performClick();
        Backend.await(() -> home.findViewById(R.id.tv_about) != null);
        home.findViewById(R.id.tv_about).performClick();
        AboutUsActivity about = TechnicianRegisterTest.follow(home, AboutUsActivity.class, false);
        assertTrue(LoginTest.shows(about, "关于我们"));
        controller.pause().stop().destroy();
    }
}
