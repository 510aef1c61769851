package io.galvafen.library.util;

import java.io.File;
import java.text.DecimalFormat;

public class Files {
    public static boolean checkFileExists(String path) {
        return !Strings.isEmpty(path) && new File(path).exists();
    }

    /**
     * Human-readable size: B, KB, MB or GB with up to two decimals.
     */
    public static String formatSize(long bytes) {
        DecimalFormat df = new DecimalFormat("#.##");
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024L * 1024) {
            return df.format(bytes / 1024.0) + "KB";
        } else if (bytes < 1024L * 1024 * 1024) {
            return df.format(bytes / (1024.0 * 1024)) + "MB";
        }
        return df.format(bytes / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** Total size of a file or of everything under a folder. */
    public static long sizeOf(File f) {
        if (f == null || !f.exists()) {
            return 0;
        }
        if (f.isFile()) {
            return f.length();
        }
        long total = 0;
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                total += sizeOf(c);
            }
        }
        return total;
    }

    /** Deletes everything under a folder, keeping the folder itself. */
    public static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File c : children) {
            if (c.isDirectory()) {
                deleteContents(c);
            }
            c.delete();
        }
    }
}
