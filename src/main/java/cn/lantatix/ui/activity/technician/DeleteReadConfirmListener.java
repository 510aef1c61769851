package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.dialog.ConfirmDialog;

/**
 * Closes the delete-all dialog, then loads the fourth tab for employers and the third tab for
 * everyone else.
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
            activity.loadFourthTabPage();
        } else {
            activity.loadThirdTabPage();
        }
    }
}
