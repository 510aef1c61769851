package cn.lantatix.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.ImAccounts;
import cn.lantatix.ui.dialog.ShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 9: share the app from the profile to WeChat friends, over the ShareSDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @After
    public void tearDown() {
        ImAccounts.finishAll();
    }

    @Test
    public void shareToWechatFriends() throws Exception {
        Backend.start();
        ImAccounts.login(ImAccounts.register(false));
        ActivityController<FragmentActivity> home = Robolectric.buildActivity(FragmentActivity.class).setup();
        ProfileFragment profile = new ProfileFragment();
        home.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        profile.getView().findViewById(R.id.tv_share).performClick();
        profile.onRequestPermissionsResult(0, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        Backend.await(() -> "分享成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        home.pause().stop().destroy();
    }
}
