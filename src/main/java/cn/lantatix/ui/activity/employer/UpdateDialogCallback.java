/*
 * Positive-button handler for the update dialog: it shows a loading dialog with a downloading
 * message and then starts the download on the employer home activity.
 */
package cn.lantatix.ui.activity.employer;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.galvafen.library.common.LoadingHelper;

class UpdateDialogCallback implements MaterialDialog.SingleButtonCallback {
    final EmployerHomeActivity activity;

    UpdateDialogCallback(EmployerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        LoadingHelper.showMaterLoading(activity, "下载中");
        activity.startDownload();
    }
}
