/*
 * Handles the employer registration response. Success hands the LoginDTO to
 * EmployerRegisterActivity.onRegisterSuccess. Failure logs the message, hides the loading
 * indicator and shows the message as a toast, without calling the base failure handling.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.LoginDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class EmployerRegisterCallback extends ToastCallback<LoginDTO> {

    final EmployerRegisterActivity activity;

    EmployerRegisterCallback(EmployerRegisterActivity employerRegisterActivity) {
        activity = employerRegisterActivity;
    }

    @Override
    public void onSuccess(LoginDTO loginDTO) {
        activity.onRegisterSuccess(loginDTO);
    }

    @Override
    public void onFailed(String e) {
        activity.logger.d("onFailed: " + e);
        LoadingHelper.hideMaterLoading();
        ToastHelper.showMessage(activity, e);
    }
}
