/*
 * Holds one progress event for a PercentShadowView and, when run, shows that event's progress;
 * both are fixed when the runnable is posted.
 */
package cn.lantatix.ui.widget;

import cn.lantatix.ui.event.UploadProgressEvent;

class ProgressRunnable implements Runnable {
    final PercentShadowView view;
    final UploadProgressEvent event;

    ProgressRunnable(PercentShadowView view, UploadProgressEvent event) {
        this.view = view;
        this.event = event;
    }

    @Override
    public void run() {
        view.showPercent(event.getProgress());
    }
}
