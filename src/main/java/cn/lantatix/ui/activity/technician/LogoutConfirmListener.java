package cn.lantatix.ui.activity.technician;

import android.support.annotation.NonNull;

import cn.lantatix.AppContext;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Logout confirmation: positive ends the session and opens the login page; negative only closes
 * the dialog.
 */
class LogoutConfirmListener implements MaterialDialog.SingleButtonCallback {
    final SettingActivity activity;

    LogoutConfirmListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            AppContext.me().exitToLoginPage();
        }
    }
}
