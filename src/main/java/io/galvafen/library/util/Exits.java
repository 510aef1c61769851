package io.galvafen.library.util;

import android.content.Context;

import io.galvafen.library.AppManager;
import io.galvafen.library.common.ToastHelper;

public class Exits {
    /** A second back press within this time exits. */
    private static final long INTERVAL = 2000;
    private static long lastPressed;

    /**
     * First press shows a hint; a second press within two seconds finishes every activity.
     */
    public static void exitByDoublePressed(Context context) {
        long now = System.currentTimeMillis();
        if (now - lastPressed > INTERVAL) {
            lastPressed = now;
            ToastHelper.showMessage(context, "再按一次退出程序");
        } else {
            lastPressed = 0;
            ToastHelper.cancel();
            AppManager.finishAllActivity();
        }
    }
}
