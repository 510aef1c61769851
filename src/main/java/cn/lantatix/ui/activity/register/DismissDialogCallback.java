/*
 * Dialog button callback that dismisses the dialog it is attached to; onClick does not touch the
 * stored LoginActivity.
 */
package cn.lantatix.ui.activity.register;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissDialogCallback implements MaterialDialog.SingleButtonCallback {
    final LoginActivity activity;

    DismissDialogCallback(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        dialog.dismiss();
    }
}
