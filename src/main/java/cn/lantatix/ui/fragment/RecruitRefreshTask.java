/*
 * Turns on the refresh spinner and reloads all three tabs from offset 0, each list cleared when
 * its page arrives.
 */
package cn.lantatix.ui.fragment;

class RecruitRefreshTask implements Runnable {
    final RecruitFragment owner;

    RecruitRefreshTask(RecruitFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.binding.swipeRefresh.setRefreshing(true);
        owner.loadRecruiting("0", true);
        owner.loadOngoing("0", true);
        owner.loadFinished("0", true);
    }
}
