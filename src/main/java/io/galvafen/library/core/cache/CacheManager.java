package io.galvafen.library.core.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Object caches kept on the device.
 */
public class CacheManager {
    /**
     * A cache of Serializable objects under the app's files folder, one file per key.
     */
    public static DiskCache disk(Context context) {
        return new DiskCache(new File(context.getApplicationContext().getFilesDir(), "disk_cache"));
    }

    public static class DiskCache {
        private final File dir;

        DiskCache(File dir) {
            this.dir = dir;
            dir.mkdirs();
        }

        private File file(String key) {
            return new File(dir, Integer.toHexString(key.hashCode()) + "_" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
        }

        /** Stores the value with no expiry. */
        public void put(String key, Object value) {
            put(key, value, -1);
        }

        /**
         * Stores the value for saveTime seconds (Integer.MAX_VALUE or a negative value: no expiry).
         */
        public void put(String key, Object value, int saveTime) {
            long expires = saveTime < 0 || saveTime == Integer.MAX_VALUE ? Long.MAX_VALUE
                    : System.currentTimeMillis() + saveTime * 1000L;
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
                out.writeLong(expires);
                out.writeObject((Serializable) value);
            } catch (Exception e) {
                file(key).delete();
                throw new IllegalStateException("Cannot cache " + key, e);
            }
        }

        /** The stored value, or null when absent, expired or unreadable. */
        public Object get(String key) {
            File f = file(key);
            if (!f.exists()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
                if (in.readLong() < System.currentTimeMillis()) {
                    f.delete();
                    return null;
                }
                return in.readObject();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
