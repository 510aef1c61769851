package cn.lantatix.ui.activity.technician;

/**
 * Delayed apply step posted by onApply.
 */
class RecruitRefreshRunnable implements Runnable {
    final RecruitDetailActivity activity;

    RecruitRefreshRunnable(RecruitDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.addToApplied();
    }
}
