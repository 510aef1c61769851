// Replacement for the LeanCloud SDK's AVInstallation, written for this build: this device's push
// installation (channels and fields) kept in memory; saving stores a copy in this
// process and answers with success.
package com.avos.avoscloud;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AVInstallation {
    private static AVInstallation current;
    private final Map<String, Object> fields = new HashMap<>();
    private Map<String, Object> saved = new HashMap<>();

    public static synchronized AVInstallation getCurrentInstallation() {
        if (current == null) {
            current = new AVInstallation();
            current.fields.put("channels", new ArrayList<String>());
        }
        return current;
    }

    public synchronized void put(String key, Object value) {
        fields.put(key, value);
    }

    public synchronized Object get(String key) {
        return fields.get(key);
    }

    @SuppressWarnings("unchecked")
    synchronized List<String> channels() {
        return (List<String>) fields.get("channels");
    }

    public void saveInBackground() {
        saveInBackground(null);
    }

    public void saveInBackground(final SaveCallback callback) {
        synchronized (this) {
            saved = new HashMap<>(fields);
            saved.put("channels", new ArrayList<>(channels()));
            Log.i("AVInstallation", "saved installation " + saved);
        }
        AVOSCloud.runOnMain(new Runnable() {
            public void run() {
                if (callback != null) {
                    callback.done(null);
                }
            }
        });
    }
}
