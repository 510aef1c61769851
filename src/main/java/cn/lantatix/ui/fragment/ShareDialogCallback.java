/*
 * Answers the dialog shown after a storage permission denial: the positive button opens the app
 * settings through AppUtils, the negative one shows a toast that sharing is not possible, and any
 * other button does nothing.
 */
package cn.lantatix.ui.fragment;

import android.support.annotation.NonNull;

import cn.lantatix.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import io.galvafen.library.common.ToastHelper;

class ShareDialogCallback implements MaterialDialog.SingleButtonCallback {
    final ProfileFragment owner;

    ShareDialogCallback(ProfileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            AppUtils.openAppSettingsFromFragment(owner);
        }

        if (which == DialogAction.NEGATIVE) {
            ToastHelper.showMessage(owner.getActivity(), "无法分享应用");
        }
    }
}
