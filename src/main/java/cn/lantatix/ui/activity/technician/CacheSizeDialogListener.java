package cn.lantatix.ui.activity.technician;

import android.support.annotation.NonNull;

import cn.lantatix.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Storage permission rationale: positive opens the app settings (request 13, after which the
 * cache size is read again); negative does nothing.
 */
class CacheSizeDialogListener implements MaterialDialog.SingleButtonCallback {
    final SettingActivity activity;

    CacheSizeDialogListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            AppUtils.openAppSettings(activity);
        }
    }
}
