// Replacement for Tencent Bugly's CrashReport, written for this build: a caught exception is
// written to the log instead of being sent to Bugly.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    private CrashReport() {
    }

    public static void postCatchedException(Throwable e) {
        Log.e("CrashReport", "caught exception", e);
    }
}
