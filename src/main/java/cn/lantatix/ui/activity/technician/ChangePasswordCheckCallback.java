/*
 * Handles a change-password request for ChangePasswordActivity in the same way as
 * ChangePasswordCallback. Finishing hides the loading dialog, and success toasts and closes the
 * page. On failure, only the exact password-incorrect message produces the wrong-old-password
 * toast.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;
import io.galvafen.library.util.Strings;

/**
 * 修改密码的回调
 * 成功后提示并关闭页面，旧密码不正确时提示
 */
class ChangePasswordCheckCallback extends ApiCallback<BaseDTO> {
    final ChangePasswordActivity activity;

    ChangePasswordCheckCallback(ChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO dto) {
        ToastHelper.showMessage(activity, "修改成功");
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        // The comparison goes through the library helper instead of calling equals on message
        // itself, and any non-matching message shows nothing.
        if (Strings.isEquals(message, "密码不正确")) {
            ToastHelper.showMessage(activity, "旧密码错误");
        }
    }
}
