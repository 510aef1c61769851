/*
 * Wraps android.util.Log under a fixed tag. The package-private constructor means instances come
 * from inside this package.
 */
package io.galvafen.library.util.log;

import android.util.Log;

/**
 * Writes to the Android log under one tag.
 */
public class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it is logged.
        Log.d(tag, String.valueOf(msg));
    }

    public void i(String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void e(String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
