package io.galvafen.library;

import android.app.Application;

/**
 * Base Application: keeps the running instance for code without a Context at hand.
 */
public class BaseApp extends Application {
    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static BaseApp me() {
        return instance;
    }
}
