/*
 * Completion callback for the SMS code request made by ResetPasswordActivity. When an AVException
 * is present, it toasts the exception message and returns early, so codeSentTime is written only
 * when the request succeeds.
 */
package cn.lantatix.ui.activity.register;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.RequestMobileCodeCallback;

import io.galvafen.library.common.ToastHelper;

class ResetPasswordCodeCallback extends RequestMobileCodeCallback {
    final ResetPasswordActivity activity;

    ResetPasswordCodeCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    @Override
    public void done(AVException e) {
        if (e != null) {
            ToastHelper.showMessage(activity, e.getMessage());
            return;
        }
        // On success, records when the request completed, then shows the code-sent toast.
        activity.codeSentTime = System.currentTimeMillis();
        ToastHelper.showMessage(activity, "\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u7559\u610f\u77ed\u4fe1");
    }
}
