// Replacement for the Qiniu Android SDK's UpCancellationSignal, written for this build: asked
// while an upload runs whether to stop it.
package com.qiniu.android.storage;

public interface UpCancellationSignal {
    boolean isCancelled();
}
