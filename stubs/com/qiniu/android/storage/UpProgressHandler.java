package com.qiniu.android.storage;

/**
 * Replacement for the Qiniu Android SDK's UpProgressHandler, written for this build: told the
 * share of the file stored so far (0 to 1).
 */
public interface UpProgressHandler {
    void progress(String key, double percent);
}
