package cn.lantatix.ui.activity;

/**
 * Stops the pull-to-refresh spinner when onRefresh finds no messages to page from.
 */
class StopRefreshRunnable implements Runnable {
    final ChatActivity activity;

    StopRefreshRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.refreshLayout.setRefreshing(false);
    }
}
