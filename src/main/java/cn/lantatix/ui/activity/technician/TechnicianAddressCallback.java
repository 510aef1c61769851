/*
 * Applies an address update for TechnicianStatusActivity. On success, the activity's city and
 * province are joined in that order with no separator. That text is shown in the address field and
 * stored as the current user's city. Failures are toasted.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.AppContext;
import cn.lantatix.api.ApiCallback;
import cn.lantatix.dto.AddressDTO;

import io.galvafen.library.common.LoadingHelper;
import io.galvafen.library.common.ToastHelper;

/**
 * 更新地址成功后刷新界面显示并保存到当前用户
 */
class TechnicianAddressCallback extends ApiCallback<AddressDTO> {
    final TechnicianStatusActivity activity;

    TechnicianAddressCallback(TechnicianStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(AddressDTO dto) {
        activity.binding.addressText.setText(activity.city + activity.province);
        AppContext.me().getCurrentUser().setCity(activity.city + activity.province);
    }

    @Override
    public void onFailed(String message) {
        ToastHelper.showMessage(activity, message);
    }
}
