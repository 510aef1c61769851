/*
 * Handles the reply to a company-address update for EditAddressActivity. On success the address
 * from the response is stored on AppContext's current user and the screen closes. On failure the
 * message is only logged, so no toast appears and the screen stays open.
 */
package cn.lantatix.ui.activity.employer;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.UserDTO;

import io.galvafen.library.common.LoadingHelper;

class CompanyAddressCallback extends ApiCallback<UserDTO> {
    final EditAddressActivity activity;

    CompanyAddressCallback(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    @SuppressWarnings("ConstantConditions")
    public void onSuccess(UserDTO userDTO) {
        AppContext.me().getCurrentUser().setCompanyAddress(userDTO.getData().getCompanyAddress());
        activity.finish();
    }

    @Override
    public void onFailed(String errorMessage) {
        activity.logger.e("EditAddress"+errorMessage);
    }
}
