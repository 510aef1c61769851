package cn.lantatix.ui.job;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import cn.lantatix.Backend;
import cn.lantatix.R;
import cn.lantatix.ui.activity.technician.RecruitDetailActivity;
import cn.lantatix.ui.dialog.ShareDialog;
import cn.lantatix.util.ServiceHolder;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share icon fetches the employer's avatar and opens the share sheet. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobTest {

    @Test
    public void shareOpensTheShareSheet() throws Exception {
        TechnicianJobs t = TechnicianJobs.create();
        // The employer's avatar, uploaded to Qiniu (its replacement's folder, which the backend serves).
        File dir = new File(System.getProperty("qiniu.dir", new File(System.getProperty("java.io.tmpdir"), "qiniu").getPath()));
        dir.mkdirs();
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", new File(dir, "share-avatar.png"));
        t.as(t.employerToken);
        ServiceHolder.getProfileApi().updateEmployerAvatar("share-avatar.png").execute();
        t.asTechnician();
        shareToWechat(t);
    }

    /** An employer without a logo (a new one's state); the share goes on with the default picture. */
    @Test
    public void shareJobOfEmployerWithoutLogo() throws Exception {
        shareToWechat(TechnicianJobs.create());
    }

    /** Taps the detail's share icon, grants storage, and shares the job to WeChat friends. */
    private static void shareToWechat(TechnicianJobs t) {
        RecruitDetailActivity c = t.openDetail();
        View page = c.getWindow().getDecorView();
        TechnicianJobs.titleRight(page, "招聘详情").performClick();
        // The user grants storage in the system's permission dialog.
        c.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Backend.await(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat).performClick();
        Backend.await(() -> "分享成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
