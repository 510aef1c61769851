/*
 * Handles the reply to a company-name update for EditNameActivity. On success the name returned in
 * the response is written to AppContext's current user and the screen closes. onFinished hides the
 * loading dialog.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

class CompanyNameCallback extends ApiCallback<UserDTO> {
    final EditNameActivity activity;

    CompanyNameCallback(EditNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(UserDTO userDTO) {
        // The stored name comes from the server's response, not from the text the user typed.
        AppContext.me().getCurrentUser().setCompanyName(userDTO.getData().getCompanyName());
        activity.finish();
    }

    /**
     * A failure shows its message, and the activity stays open.
     */
    @Override
    public void onFailed(String errorMessage) {
        ToastHelper.showMessage(activity, errorMessage);
    }
}
