package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.dialog.ConfirmDialog;

/**
 * Closes the delete-all dialog, then deletes the current tab's read notifications as employer for
 * employers and as employee for everyone else.
 */
class DeleteReadConfirmListener implements ConfirmDialog.ConfirmListener {

    final NotificationActivity activity;

    DeleteReadConfirmListener(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.deleteAllDialog.dismiss();
        if (activity.isEmployer) {
            activity.deleteReadAsEmployer();
        } else {
            activity.deleteReadAsEmployee();
        }
    }
}
