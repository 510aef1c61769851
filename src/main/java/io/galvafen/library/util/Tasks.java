package io.galvafen.library.util;

import android.os.Handler;
import android.os.Looper;

public class Tasks {
    /**
     * A handler on the main thread, for post and postDelayed.
     */
    public static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }
}
