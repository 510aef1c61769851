package com.qiniu.android.storage;

/**
 * Replacement for the Qiniu Android SDK's UpCancellationSignal, written for this build: asked
 * while an upload runs whether to stop it.
 */
public interface UpCancellationSignal {
    boolean isCancelled();
}
