/*
 * Handles a user update on TechnicianStatusActivity. Success hands the returned dto to saveAvatar,
 * a failure toasts the message, and finishing hides the loading dialog.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 用户信息更新回调
 */
class TechnicianUserCallback extends ApiCallback<UserDTO> {
    final TechnicianStatusActivity activity;

    TechnicianUserCallback(TechnicianStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO dto) {
        activity.saveAvatar(dto);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
