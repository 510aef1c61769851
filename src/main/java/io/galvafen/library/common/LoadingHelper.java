package io.galvafen.library.common;

import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * One modal material loading dialog shared app-wide, shown while a request runs.
 */
public class LoadingHelper {
    private static MaterialDialog dialog;

    /**
     * Shows the indeterminate dialog with the message; a dialog already showing is replaced.
     */
    public static void showMaterLoading(Context context, String message) {
        hideMaterLoading();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog = new MaterialDialog.Builder(context)
                .content(message)
                .progress(true, 0)
                .cancelable(false)
                .show();
    }

    /** Hides the dialog; does nothing when none is showing. */
    public static void hideMaterLoading() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
