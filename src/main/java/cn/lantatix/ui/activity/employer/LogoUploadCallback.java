/*
 * Handles the reply to a company logo upload. onFinish hides the loading dialog. A success hands
 * the returned user to the status screen through applyUser and shows a confirmation toast, and an
 * error shows the server's message text.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class LogoUploadCallback extends ApiCallback<UserDTO> {
    final EmployerStatusActivity activity;

    LogoUploadCallback(EmployerStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO data) {
        activity.applyUser(data);
        ToastHelper.showMessage(activity, "公司logo修改成功");
    }

    @Override
    public void onError(String err) {
        ToastHelper.showMessage(activity, err);
    }
}
