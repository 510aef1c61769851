/*
 * Reports upload progress as a double, together with a message string, both fixed at construction.
 */
package cn.lantatix.ui.event;

import io.galvafen.library.core.event.Event;

public class UploadProgressEvent implements Event {

    private double progress;
    private String message;

    public UploadProgressEvent(double progress, String message) {
        this.progress = progress;
        this.message = message;
    }

    public double getProgress() {
        return progress;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only the progress appears in the string form; the message is left out.
     */
    @Override
    public String toString() {
        return "UploadProgressEvent{" +
                "progress=" + progress +
                '}';
    }
}
