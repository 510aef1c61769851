/*
 * Network callback for NotificationActivity. On success it reloads the current tab. When the call
 * finishes, it hides the loading indicator after ToastCallback's own onFinish has run.
 */
package cn.lantatix.ui.activity.technician;

import cn.lantatix.api.ToastCallback;
import cn.lantatix.dto.BaseDTO;

import io.galvafen.library.common.LoadingHelper;

class RefreshCallback extends ToastCallback<BaseDTO> {
    final NotificationActivity activity;

    RefreshCallback(NotificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        LoadingHelper.hideMaterLoading();
    }

    @Override
    public void onSuccess(BaseDTO data) {
        activity.loadCurrentTab();
    }
}
