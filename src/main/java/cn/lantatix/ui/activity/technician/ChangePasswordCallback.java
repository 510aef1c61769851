/*
 * Handles the change-password request for ChangePasswordActivity. Finishing hides the loading
 * dialog, and success shows a confirmation toast and closes the page. A failure shows the
 * wrong-old-password toast only when the server message is exactly the password-incorrect text.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 修改密码的回调
 * 成功后提示并关闭页面，旧密码不正确时提示
 */
class ChangePasswordCallback extends ApiCallback<BaseDTO> {
    final ChangePasswordActivity activity;

    ChangePasswordCallback(ChangePasswordActivity activity) {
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
        // Any other failure message is dropped without a toast, and the page stays open.
        if (message.equals("密码不正确")) {
            ToastHelper.showMessage(activity, "旧密码错误");
        }
    }
}
