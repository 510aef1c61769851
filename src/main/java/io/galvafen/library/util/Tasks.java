package io.galvafen.library.util;

import android.os.Handler;
import android.os.Looper;

public class Tasks {
    private static Handler handler;

    /**
     * A handler on the main thread, for post and postDelayed.
     */
    public static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
