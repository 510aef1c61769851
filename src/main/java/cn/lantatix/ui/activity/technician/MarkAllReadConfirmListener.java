package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.dialog.ConfirmDialog;

class MarkAllReadConfirmListener implements ConfirmDialog.ConfirmListener {
    final NotificationActivity activity;

    MarkAllReadConfirmListener(NotificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the set-all-read dialog, then marks the current tab's notifications read as employer
     * for employers and as employee for everyone else.
     */
    @Override
    public void onConfirm() {
        activity.setAllReadDialog.dismiss();
        if (activity.isEmployer) {
            activity.markAllReadAsEmployer();
        } else {
            activity.markAllReadAsEmployee();
        }
    }
}
