/*
 * Cancellation signal for Qiniu uploads that always reports not cancelled, so an upload given this
 * signal runs until it completes or fails.
 */
package cn.lantatix.util;

import com.qiniu.android.storage.UpCancellationSignal;

final class NeverCancelSignal implements UpCancellationSignal {
    NeverCancelSignal() {
    }

    @Override
    public boolean isCancelled() {
        return false;
    }
}
