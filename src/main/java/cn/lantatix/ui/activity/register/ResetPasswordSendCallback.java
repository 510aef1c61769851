/*
 * Handles a send request made from ResetPasswordActivity. Both outcomes hide the loading indicator
 * and show a toast: a fixed message on success, or the failure message itself. onFinish does
 * nothing.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class ResetPasswordSendCallback extends ApiCallback<BaseDTO> {
    final ResetPasswordActivity activity;

    ResetPasswordSendCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(activity, "\u53d1\u9001\u6210\u529f");
    }

    @Override
    public void onFailure(String e) {
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(activity, e);
    }
}
