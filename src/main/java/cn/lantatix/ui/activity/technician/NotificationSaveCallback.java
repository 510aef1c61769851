/*
 * Handles the reply to a notification save request. onFinish runs the parent ToastCallback step
 * first and then hides the loading dialog; on success NotificationActivity reloads its current
 * tab.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;

class NotificationSaveCallback extends ToastCallback<BaseDTO> {

    final NotificationActivity activity;

    NotificationSaveCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO baseDTO) {
        activity.loadCurrentTab();
    }
}
