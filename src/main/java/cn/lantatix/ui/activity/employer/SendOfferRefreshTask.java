/*
 * Turns on the swipe-refresh indicator and then loads demands. InviteDemandCallback.onFinished
 * turns the indicator off.
 */
package cn.lantatix.ui.activity.employer;

/**
 * 刷新任务
 */

class SendOfferRefreshTask implements Runnable {
    final SendOfferActivity activity;

    SendOfferRefreshTask(SendOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.binding.swContainer.setRefreshing(true);
        activity.loadDemands();
    }
}
