/*
 * Deferred task that opens the chat activity's photo menu dialog, reached through the click
 * listener that scheduled it.
 */
package cn.lantatix.ui.activity;

class PickPhotoRunnable implements Runnable {
    final ChatHeaderClickListener owner;

    PickPhotoRunnable(ChatHeaderClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.showMenuDialog();
    }
}
