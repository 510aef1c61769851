/*
 * On a download-complete broadcast, compares the broadcast's download id with the id stored under
 * "download_id" and, on a match, hides the loading indicator and starts installing the APK from
 * the app's APK path.
 */
package cn.lantatix.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.lantatix.util.AppUtils;

import io.galvafen.library.Config;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.util.log.Logger;
import io.galvafen.library.util.log.LoggerFactory;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    private static Logger logger = LoggerFactory.getLogger(DownloadCompleteReceiver.class);
    private long downloadId;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both this extra and the stored id default to 0, so a broadcast with no id matches when
        // no id was stored.
        long reference = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
        downloadId=Config.getLong("download_id",0);
        if (reference == downloadId) {
            LoadingHelper.hideMaterLoading();
            AppUtils.installApk(context, AppUtils.getApkPath());
        }
    }
}
