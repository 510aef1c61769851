package cn.lantatix.ui.activity;

/**
 * Stops the pull-to-refresh spinner after a page of older messages has been inserted.
 */
class DelayedStopRefresh implements Runnable {
    final LoadMessagesCallback callback;

    DelayedStopRefresh(LoadMessagesCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.binding.refreshLayout.setRefreshing(false);
    }
}
