package cn.lantatix.util;

import android.os.Build;
import android.provider.Settings;

import cn.lantatix.AppContext;

/**
 * Identifies this device: the ANDROID_ID, or the build fingerprint where there is none.
 */
class UniqueIdUtils {

    static String getUniqueId() {
        String id = Settings.Secure.getString(AppContext.me().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : Build.FINGERPRINT;
    }
}
