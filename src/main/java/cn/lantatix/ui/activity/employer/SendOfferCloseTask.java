/*
 * A Runnable that only finishes SendOfferActivity, the same as SendOfferFinishTask.
 */
package cn.lantatix.ui.activity.employer;

class SendOfferCloseTask implements Runnable {
    final SendOfferActivity activity;

    SendOfferCloseTask(SendOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
