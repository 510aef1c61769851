/*
 * Saves a gender change for EditGenderActivity. The gender returned by the server is written to
 * the app-wide current user and the page closes. A failure is toasted.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 保存性别到当前用户并关闭页面
 */
class EditGenderCallback extends ApiCallback<UserDTO> {
    final EditGenderActivity activity;

    EditGenderCallback(EditGenderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO dto) {
        // Only the exact value "male" is stored as male; any other returned value, including
        // different letter case, is stored as "female".
        if (dto.getData().getGender().equals("male")) {
            AppContext.me().getCurrentUser().setGender("male");
        } else {
            AppContext.me().getCurrentUser().setGender("female");
        }
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
