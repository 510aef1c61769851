// Replacement for ShareSDK's Platform, written for this build (ShareSDK is not served). A share
// goes nowhere: it checks its parameters (a local image must exist) and reports the result to the
// listener on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(final ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String image = params.get("imagePath");
                if (image != null && !new File(image).exists()) {
                    if (listener != null) {
                        listener.onError(Platform.this, ACTION_SHARE, new IllegalArgumentException("image not found: " + image));
                    }
                    return;
                }
                if (listener != null) {
                    // The result is a copy of the share parameters, taken when the posted task
                    // runs, so setter calls made before then still show; the real ShareSDK passes
                    // the platform's reply here instead.
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>(params.values));
                }
            }
        });
    }

    /** What a share sends. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        String get(String key) {
            Object v = values.get(key);
            return v == null ? null : v.toString();
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
