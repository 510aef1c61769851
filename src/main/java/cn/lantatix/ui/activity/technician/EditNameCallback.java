/*
 * Saves a name change for EditNameActivity. The name returned by the server becomes the activity's
 * newName and the current user's name, and then the page closes. A failure is toasted.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 保存姓名到当前用户并关闭页面
 */
class EditNameCallback extends ApiCallback<UserDTO> {
    final EditNameActivity activity;

    EditNameCallback(EditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO dto) {
        // The server's returned name is used rather than the text the user typed.
        activity.newName = dto.getData().getName();
        AppContext.me().getCurrentUser().setName(activity.newName);
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
