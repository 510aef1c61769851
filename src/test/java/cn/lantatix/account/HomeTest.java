/*
 * Drives the technician home's update check against the local backend. The test logs in a new
 * technician, sets the appserver.version and appserver.apk properties to version 6 and a small APK
 * file, and accepts the update the home offers. It then plays the download manager's part: it
 * fetches the request's URI into the Downloads destination and broadcasts completion. Because the
 * installer step refuses the file, it expects the failure toast, a closed loading dialog and no
 * ACTION_VIEW start, then walks the 个人中心 tab to AboutUsActivity.
 */
package cn.lantatix.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.AboutUsActivity;
import cn.lantatix.ui.activity.register.LoginActivity;
import cn.lantatix.ui.activity.technician.MainActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.galvafen.library.Config;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager.ShadowRequest;
import org.robolectric.shadows.ShadowToast;

/** The home's version check (offers the update, downloads it and hands it to the installer), then about us, from the profile tab. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @After
    public void tearDown() {
        // System properties outlive the test, so both are cleared here; left set, every later home
        // start would be offered the same update.
        System.clearProperty("appserver.version");
        System.clearProperty("appserver.apk");
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedThenAboutUs() throws Exception {
        // A fresh technician account (false selects the phone-registered employee role) logs in
        // first, so the home below is built with a logged-in session.
        String[] account = LoginTest.newAccount(false);
        LoginActivity login = LoginTest.login(Robolectric.buildActivity(LoginActivity.class), account[0], account[1]);
        assertEquals(MainActivity.class.getName(), LoginTest.nextScreen(login, true));
        System.setProperty("appserver.version", "6");
        // The temporary APK holds the UTF-8 bytes of "version 6", and the downloaded copy below is
        // compared to it byte for byte.
        File apk = File.createTempFile("lantatix-6", ".apk");
        apk.deleteOnExit();
        Files.write(apk.toPath(), "version 6".getBytes(StandardCharsets.UTF_8));
        System.setProperty("appserver.apk", apk.getPath());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity home = controller.get();

        // The check runs in the background and other dialogs may show first, so the latest dialog
        // is polled; the three conditions guard the cast and a null content view before the text
        // is compared.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView() != null
                && "检测到有新版本，是否更新？".equals(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        MaterialDialog loading = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("下载中", loading.getContentView().getText().toString());
        // The id of the enqueued download is read back from the download_id key; -1 is only the
        // default for when nothing was stored.
        long id = Config.getLong("download_id", -1);
        ShadowRequest request = shadowOf(shadowOf((DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(id));
        // The request must point at the backend's fetch/data/download endpoint and save as
        // Lantatix.apk in the public Downloads directory.
        assertEquals(Backend.start().baseUrl() + "fetch/data/download", request.getUri().toString());
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Lantatix.apk");
        assertEquals(saved.getPath(), request.getDestination().getPath());

        // The host's DownloadManager fetches the address into the destination and reports it complete.
        try (InputStream in = new URL(request.getUri().toString()).openStream()) {
            Files.copy(in, saved.toPath());
        }
        assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(saved.toPath()));
        // The completion broadcast carries the same stored id, as the system DownloadManager's
        // broadcast does.
        home.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        // The file is not signed like this app, so installApk refuses it.
        Backend.await(() -> "文件下载失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
        // Every queued start is drained, so an install prompt (ACTION_VIEW) is caught whatever
        // position it has among them.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }

        ArrayList<View> tab = new ArrayList<>();
        home.getWindow().getDecorView().findViewsWithText(tab, "个人中心", View.FIND_VIEWS_WITH_TEXT);
        ((View) tab.get(0).getParent()).performClick();
        // The profile page is attached after the tab switch, so the about row is polled for
        // instead of looked up at once.
        Backend.await(() -> home.findViewById(R.id.tv_about) != null);
        home.findViewById(R.id.tv_about).performClick();
        AboutUsActivity about = TechnicianRegisterTest.follow(home, AboutUsActivity.class, false);
        assertTrue(LoginTest.shows(about, "关于我们"));
        // Only this controller is torn down; the login screen built above is left to the test
        // runner.
        controller.pause().stop().destroy();
    }
}
