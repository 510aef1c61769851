/*
 * Shows short messages through one Toast kept in a static field, so a new message replaces the
 * text of the toast already shown instead of stacking another. The first call creates the toast
 * with its context and duration. Later calls only swap the text, set the position where the
 * overload does, and show it again. The resource-id overloads resolve the string and forward to
 * the text overloads, and cancel hides the current toast.
 */
package io.galvafen.library.common;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.Toast;

import io.galvafen.library.util.Strings;
import io.galvafen.library.util.Systems;

/**
 * 用于显示Toast消息
 */
public class ToastHelper {
    /**
     * Shared by every overload, it is created on the first show call and reused afterwards; it is
     * null until then, which is why cancel checks it.
     */
    private static Toast toast;

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    public static void showMessage(Context context, @StringRes int resId) {
        showMessage(context, context.getResources().getText(resId));
    }

    /**
     * 显示Toast
     *
     * @param resId    显示内容
     * @param duration Toast持续时间
     */
    public static void showMessage(Context context, int resId, int duration) {
        showMessage(context, context.getResources().getText(resId), duration);
    }

    /**
     * 显示Toast
     *
     * @param text     显示内容
     */
    public static void showMessage(Context context, CharSequence text) {
        // Null or empty text is ignored, so nothing is shown and no toast is created; the other
        // overloads have no such check.
        if (text == null || Strings.isEmpty(text.toString())) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

        } else {
            toast.setText(text);
        }
        // Places the toast at the bottom center with a 64 dp vertical offset turned into pixels by
        // Systems.dpToPx.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, Systems.dpToPx(context, 64));
        toast.show();
    }

    /**
     * 显示Toast
     *
     * @param text     显示内容
     * @param duration Toast持续时间
     */
    public static void showMessage(Context context, CharSequence text, int duration) {
        // The duration takes effect only when this call creates the toast; a reused toast keeps
        // its first duration and, since no gravity is set here, the position from the last call
        // that set one.
        if (toast == null) {
            toast = Toast.makeText(context, text, duration);

        } else {
            toast.setText(text);
        }
        toast.show();
    }

    public static void showMessageMiddle(Context context, @StringRes int resId) {
        showMessageMiddle(context, context.getResources().getText(resId));
    }

    public static void showMessageMiddle(Context context, CharSequence text) {
        if (toast == null) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);

        } else {
            toast.setText(text);
        }
        // Centered with no offset; this position stays on the shared toast until a later call sets
        // another.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
