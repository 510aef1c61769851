// Replacement for the Qiniu Android SDK's UploadManager, written for this build: put() stores
// the file under a local folder (system property qiniu.dir, default
// <java.io.tmpdir>/qiniu) as <folder>/<key>, then calls the progress handler,
// the cancellation signal and the completion handler on the main thread as the SDK does. The
// response holds key, hash (hex SHA-1 of the content) and fsize.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Copies the file into a local folder in place of an upload, hashing it as it goes, and posts
 * progress and the result to the main thread.
 */
public final class UploadManager {
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadManager() {
    }

    private static File storeDir() {
        return new File(System.getProperty("qiniu.dir",
                new File(System.getProperty("java.io.tmpdir"), "qiniu").getPath()));
    }

    public void put(File file, String key, String token, final UpCompletionHandler completionHandler,
                    UploadOptions options) {
        final UpProgressHandler progress = options == null ? null : options.progressHandler;
        final UpCancellationSignal cancel = options == null ? null : options.cancellationSignal;
        ResponseInfo info;
        JSONObject response = null;
        // Only a null or empty token is rejected; its contents are never checked, whereas the
        // service verifies the upload token.
        if (token == null || token.isEmpty()) {
            info = new ResponseInfo(-5, "invalid token");
        } else if (file == null || !file.isFile()) {
            info = new ResponseInfo(-3, "file not found: " + file);
        } else {
            // Unlike the SDK, whose put returns at once and uploads in the background, the copy
            // runs on the calling thread, so put blocks until the file is stored or the copy
            // fails.
            File tmp = new File(storeDir(), ".upload-" + System.nanoTime());
            try {
                tmp.getParentFile().mkdirs();
                MessageDigest sha1 = MessageDigest.getInstance("SHA-1");
                long total = file.length();
                long done = 0;
                boolean cancelled = false;
                InputStream in = new FileInputStream(file);
                OutputStream out = new FileOutputStream(tmp);
                try {
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        if (cancel != null && cancel.isCancelled()) {
                            cancelled = true;
                            break;
                        }
                        out.write(buf, 0, n);
                        sha1.update(buf, 0, n);
                        done += n;
                        if (progress != null) {
                            postProgress(progress, key, total == 0 ? 1 : (double) done / total);
                        }
                    }
                } finally {
                    in.close();
                    out.close();
                }
                String hash = hex(sha1.digest());
                String name = key == null ? hash : key;
                File target = new File(storeDir(), name);
                if (cancelled) {
                    info = new ResponseInfo(-2, "cancelled by user");
                } else if (!target.getParentFile().isDirectory() && !target.getParentFile().mkdirs()
                        || target.exists() && !target.delete() || !tmp.renameTo(target)) {
                    info = new ResponseInfo(-3, "cannot store " + target);
                } else {
                    info = new ResponseInfo(200, null);
                    response = new JSONObject().put("key", name).put("hash", hash).put("fsize", total);
                }
            } catch (IOException | NoSuchAlgorithmException | JSONException e) {
                info = new ResponseInfo(-3, e.toString());
            } finally {
                tmp.delete();
            }
        }
        final String k = key;
        final ResponseInfo i = info;
        final JSONObject r = response;
        main.post(new Runnable() {
            @Override
            public void run() {
                completionHandler.complete(k, i, r);
            }
        });
    }

    private void postProgress(final UpProgressHandler handler, final String key, final double percent) {
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.progress(key, percent);
            }
        });
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
