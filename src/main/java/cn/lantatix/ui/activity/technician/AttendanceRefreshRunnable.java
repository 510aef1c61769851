package cn.lantatix.ui.activity.technician;

/**
 * First load of the attendance list: shows the spinner and requests the current page.
 */
class AttendanceRefreshRunnable implements Runnable {
    final AttendanceActivity activity;

    AttendanceRefreshRunnable(AttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.srvRefresh.setRefreshing(true);
        activity.loadPage();
    }
}
