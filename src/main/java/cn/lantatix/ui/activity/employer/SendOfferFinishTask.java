/*
 * A Runnable that only finishes SendOfferActivity, the same as SendOfferCloseTask.
 */
package cn.lantatix.ui.activity.employer;

class SendOfferFinishTask implements Runnable {
    final SendOfferActivity activity;

    SendOfferFinishTask(SendOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
