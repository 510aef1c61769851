/*
 * Click callback for a MaterialDialog button. It shows a loading indicator labelled "下载中"
 * (downloading) and has MainActivity register its download receiver. The callback does not check
 * which button fired it.
 */
package cn.lantatix.ui.activity.technician;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.galvafen.library.common.LoadingHelper;

class DownloadClickListener implements MaterialDialog.SingleButtonCallback{

    final MainActivity activity;

    DownloadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        LoadingHelper.showMaterLoading(activity, "下载中");
        activity.registerDownloadReceiver();
    }
}
