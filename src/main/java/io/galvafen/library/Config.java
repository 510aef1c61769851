package io.galvafen.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import io.galvafen.library.util.Files;

/**
 * Persistent key/value settings (SharedPreferences of the application) and the app's cache folders.
 */
public class Config {
    private static final String PREFS = "config";

    private static SharedPreferences prefs() {
        return BaseApp.me().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return prefs().getString(key, null);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /** The image folder (created when missing), ending with a separator. */
    public static String getImagePath() {
        File dir = new File(BaseApp.me().getCacheDir(), "images");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Bytes held in the app's cache folder (images included). */
    public static long getCacheSize() {
        return Files.sizeOf(BaseApp.me().getCacheDir());
    }

    /** Clears the app's cache folder; settings and saved data stay. */
    public static void clearData() {
        Files.deleteContents(BaseApp.me().getCacheDir());
    }
}
