/*
 * Receives the result of the registration-completion request for CompleteRegisterActivity. A
 * successful LoginDTO goes to activity.onRegisterSuccess, onFinish hides the loading indicator,
 * and failures are left to the ToastCallback base handling.
 */
package cn.lantatix.ui.activity.register;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.LoginDTO;

import io.galvafen.library.common.LoadingHelper;

class CompleteRegisterCallback extends ToastCallback<LoginDTO> {

    final CompleteRegisterActivity activity;

    CompleteRegisterCallback(CompleteRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(LoginDTO loginDTO) {
        activity.onRegisterSuccess(loginDTO);
    }

    @Override
    public void onFailed(String msg) {
        super.onFailed(msg);
    }
}
