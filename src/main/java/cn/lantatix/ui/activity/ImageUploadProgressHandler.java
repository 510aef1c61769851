package cn.lantatix.ui.activity;

import com.qiniu.android.storage.UpProgressHandler;

import cn.lantatix.ui.event.UploadProgressEvent;

import io.galvafen.library.core.event.EventHub;

import java.io.File;

/**
 * Reports upload progress as UploadProgressEvent on EventHub, keyed by the local file path. That
 * path is also the pending row's text, so the event can be matched to its row. The upload key is
 * not used.
 */
class ImageUploadProgressHandler implements UpProgressHandler {
    final ChatActivity activity;
    final File file;

    ImageUploadProgressHandler(ChatActivity activity, File file) {
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void progress(String key, double percent) {
        EventHub.post(new UploadProgressEvent(percent, file.getPath()));
    }
}
