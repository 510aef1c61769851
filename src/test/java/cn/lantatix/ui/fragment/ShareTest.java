/*
 * Shares the app from the technician's profile tab. The test starts the backend, registers and
 * logs in a technician and taps share. It then grants the storage request by calling
 * onRequestPermissionsResult directly, waits for the ShareDialog, taps WeChat and waits for the
 * success toast.
 */
package cn.lantatix.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.ImAccounts;
import cn.lantatix.ui.activity.technician.TechnicianProfileTest;
import cn.lantatix.ui.activity.technician.MainActivity;
import cn.lantatix.ui.dialog.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Share the app from the profile to WeChat friends, over the ShareSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void tearDown() {
        // Runs even when the test fails, so the next test does not start with activities left
        // open.
        ImAccounts.finishAll();
    }

    @Test
    public void shareToWechatFriends() throws Exception {
        Backend.start();
        ImAccounts.login(ImAccounts.register(false));
        ActivityController<MainActivity> home = TechnicianProfileTest.profileTab();
        home.get().findViewById(R.id.tv_share).performClick();
        // The system grants the storage permissions the tap asked for.
        ShadowActivity.PermissionsRequest asked = shadowOf(home.get()).getLastRequestedPermission();
        // Passes one grant for each of the two requested storage permissions.
        home.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Checks both the dialog's type and that it is showing, because earlier dialogs stay
        // recorded.
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        Backend.await(() -> "分享成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        home.pause().stop().destroy();
    }
}
