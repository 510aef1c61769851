package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.dialog.ConfirmDialog;

class MarkAllReadConfirmListener implements ConfirmDialog.ConfirmListener {
    final NotificationActivity activity;

    MarkAllReadConfirmListener(NotificationActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the set-all-read dialog, then reloads the second tab for employers and the first tab
     * for everyone else.
     */
    @Override
    public void onConfirm() {
        activity.setAllReadDialog.dismiss();
        if (activity.isEmployer) {
            activity.loadSecondTabPage();
        } else {
            activity.loadFirstTabPage();
        }
    }
}
