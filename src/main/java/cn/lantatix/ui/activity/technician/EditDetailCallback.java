/*
 * Finishes an introduction edit for EditDetailActivity. On success, the introduction returned by
 * the server is copied into the app-wide current user and the page closes. On failure, the message
 * is toasted and the page stays open.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 保存自我介绍到当前用户并关闭页面
 */
class EditDetailCallback extends ApiCallback<UserDTO> {
    final EditDetailActivity activity;

    EditDetailCallback(EditDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO dto) {
        AppContext.me().getCurrentUser().setIntroduction(dto.getData().getIntroduction());
        activity.finish();
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
