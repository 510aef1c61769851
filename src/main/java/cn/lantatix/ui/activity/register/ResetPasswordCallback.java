/*
 * Handles the reset-password submission for ResetPasswordActivity. On success it shows a fixed
 * toast, finishes this activity, closes ForgetPasswordActivity through AppManager, and then hides
 * the loading indicator. On failure it hides the indicator and shows the message.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.AppManager;
import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class ResetPasswordCallback extends ApiCallback<BaseDTO> {
    final ResetPasswordActivity activity;

    ResetPasswordCallback(ResetPasswordActivity resetPasswordActivity) {
        activity = resetPasswordActivity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        ToastHelper.showMessage(activity, "\u91cd\u7f6e\u5bc6\u7801\u6210\u529f");
        activity.finish();
        AppManager.finishActivity(ForgetPasswordActivity.class);
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onFailure(String e) {
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(activity, e);
    }
}
