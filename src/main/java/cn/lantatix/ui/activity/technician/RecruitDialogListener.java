package cn.lantatix.ui.activity.technician;

import cn.lantatix.ui.dialog.ConfirmDialog;

/**
 * The technician applies although the job's skill is not one of theirs.
 */
class RecruitDialogListener implements ConfirmDialog.ConfirmListener {
    final RecruitDetailActivity activity;

    RecruitDialogListener(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.addToApplied();
    }
}
