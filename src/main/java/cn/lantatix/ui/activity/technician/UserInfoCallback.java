/*
 * Receives a UserDTO for MainActivity. Success stores its inner data as the current user on the
 * AppContext returned by me(). Failure sends the user to LoginActivity.
 */
package cn.lantatix.ui.activity.technician;

import android.content.Intent;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;
import cn.lantatix.ui.activity.register.LoginActivity;

import io.galvafen.library.common.ToastHelper;

/**
 * 用户详细信息回调
 */
class UserInfoCallback extends ApiCallback<UserDTO> {

    final MainActivity activity;

    UserInfoCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(final UserDTO data) {
        AppContext.me().setUser(data.getData());
    }

    @Override
    public void onFailure(String message) {
        // Every failure, whatever its message, opens the login screen and then shows a toast
        // asking the user to log in again.
        activity.startActivity(new Intent(activity, LoginActivity.class));
        ToastHelper.showMessage(activity.getBaseContext(), "详细信息请求失败，请重新登录");
    }
}
