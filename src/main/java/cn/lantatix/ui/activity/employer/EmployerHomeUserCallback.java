/*
 * Stores the user returned by the server in the app-wide AppContext on success and logs failures
 * through the employer home activity's logger; finishing does nothing.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

class EmployerHomeUserCallback extends ApiCallback<UserDTO> {
    final EmployerHomeActivity activity;

    EmployerHomeUserCallback(EmployerHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onSuccess(UserDTO response) {
        AppContext.me().setUser(response.getData());
    }

    @Override
    public void onError(String message) {
        activity.logger.e("EmployerHome:" + message);
    }
}
