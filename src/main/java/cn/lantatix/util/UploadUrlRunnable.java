/*
 * Delivers the uploaded file's URL, built as the token response's domain followed directly by the
 * key.
 */
package cn.lantatix.util;

class UploadUrlRunnable implements Runnable {
    final UploadCompletionHandler outer;
    final String key;

    UploadUrlRunnable(UploadCompletionHandler completionHandler, String str) {
        this.outer = completionHandler;
        this.key = str;
    }

    @Override
    public void run() {
        // No separator is added, e.g. domain d/ and key abc give d/abc, so the domain must end
        // with a slash.
        outer.callback.onValue(outer.tokenDto.getData().getDomain()+ key);
    }
}
