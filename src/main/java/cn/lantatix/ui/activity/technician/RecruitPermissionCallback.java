package cn.lantatix.ui.activity.technician;

import android.support.annotation.NonNull;

import cn.lantatix.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Share permission rationale: positive opens the app settings (request 13, which shares once
 * both permissions are granted); negative does nothing.
 */
class RecruitPermissionCallback implements MaterialDialog.SingleButtonCallback {
    final RecruitDetailActivity activity;

    RecruitPermissionCallback(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            AppUtils.openAppSettings(activity);
        }
    }
}
