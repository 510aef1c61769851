/*
 * Turns the answer to RecommendFragment's permission dialog into an action. The positive button
 * hands the fragment to AppUtils.openAppSettingsFromFragment, the negative button falls back to
 * the profile city and loads jobs, and any other button does nothing.
 */
package cn.lantatix.ui.job;

import android.support.annotation.NonNull;

import cn.lantatix.util.AppUtils;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 位置权限对话框回调
 */
class PermissionDialogCallback implements MaterialDialog.SingleButtonCallback {

    final RecommendFragment fragment;

    PermissionDialogCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        if (which == DialogAction.POSITIVE) {
            AppUtils.openAppSettingsFromFragment(fragment);
        }
        if (which == DialogAction.NEGATIVE) {
            fragment.fallbackToUserCity();
        }
    }

}
