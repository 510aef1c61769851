/*
 * Static helpers for navigation and feedback: binding a view's click to closing an activity or
 * dismissing a dialog, finishing or restarting an activity, and showing a long Snackbar with white
 * message text and an accent-colored action.
 */
package io.galvafen.library.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.TextView;

import io.galvafen.library.BaseApp;
import io.galvafen.library.R;

/**
 * 页面帮助类
 */
public class UIHelper {
    /**
     * 绑定View 为ActivityBack功能
     *
     * @param activity
     * @param view
     */
    public static void bindActionBack(final Activity activity, final View view) {
        // With a null activity or view nothing is bound and the call silently does nothing.
        if (activity != null && view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passing null as the second argument makes finishActivity finish the
                    // activity.
                    finishActivity(activity, null);
                }
            });
        }
    }

    /**
     * 绑定View 为DialogBack功能
     *
     * @param dialog
     * @param view
     */
    public static void bindActionBack(final Dialog dialog, final View view) {
        if (dialog != null && view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 结束Activity
     *
     * @param activity
     * @param isFinish 如果该判断表达式等于true时，则不关闭页面
     * @return 当有关闭页面时，则会return true;
     */
    public static boolean finishActivity(Activity activity, Object isFinish) {
        // Any non-null second argument blocks finishing, whatever its value: finishActivity(a,
        // null) finishes and returns true, while finishActivity(a, Boolean.FALSE) returns false
        // and leaves the activity open, as does a null activity.
        if (activity != null && isFinish == null) {
            activity.finish();
            return true;
        }
        return false;
    }

    /**
     * 重新启动Activity(Fragment获取不到Activity，支持Activity)
     *
     * @param activity
     */
    public static void restartActivity(Activity activity) {
        // The intent is read before finish, so the new start reuses the same intent with its
        // extras; a null activity throws NullPointerException here.
        Intent intent = activity.getIntent();
        activity.finish();
        activity.startActivity(intent);
    }

    /**
     * snackBar提示
     *
     * @param view
     * @param message
     */
    public static void snackBar(View view, String message) {
        // With null action text and listener, the Snackbar shows no action.
        snackBar(view, message, null, null);
    }

    /**
     * snackBar提示
     *
     * @param view
     * @param message
     * @param actionText
     * @param onClickListener
     */
    public static void snackBar(View view, String message, String actionText, View.OnClickListener onClickListener) {
        // The accent color is read through BaseApp.me() rather than through the view's context.
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
                .setAction(actionText, onClickListener)
                .setActionTextColor(BaseApp.me().getResources().getColor(R.color.colorAccent));
        // Finds the message view by the snackbar_text id resolved through this library's R, so the
        // message can be drawn white.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
