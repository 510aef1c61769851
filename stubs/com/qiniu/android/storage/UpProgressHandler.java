// Replacement for the Qiniu Android SDK's UpProgressHandler, written for this build: told the
// share of the file stored so far (0 to 1).
package com.qiniu.android.storage;

public interface UpProgressHandler {
    void progress(String key, double percent);
}
