/*
 * Builds and shows a MaterialDialog with a fixed title, confirm and cancel buttons, and the given
 * message. It returns the dialog already shown so the caller can dismiss it.
 */
package cn.lantatix.util;

import android.content.Context;

import cn.lantatix.R;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogUtils {
    public static MaterialDialog showConfirmDialog(Context context, String content, MaterialDialog.SingleButtonCallback callback) {
        // The same callback serves both buttons, so it must check the DialogAction it receives to
        // tell confirm from cancel.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .title("提醒")
                .content(content)
                .positiveColorRes(R.color.colorPrimary)
                .negativeColorRes(R.color.colorPrimaryDark)
                .positiveText("确认")
                .negativeText("取消")
                .onPositive(callback)
                .onNegative(callback)
                .build();
        dialog.show();
        return dialog;
    }
}
